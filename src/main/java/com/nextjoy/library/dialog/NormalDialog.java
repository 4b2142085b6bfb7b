/*
 * Builds a white, rounded message box in code: a title line, a centered message, a one-pixel
 * divider and a full-width text button. Callers set the message with setTextDes and the button
 * with setButtonOnly before showing it.
 */
package com.nextjoy.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain message dialog: a title ("提示"), the message, and a button. The button does not close
 * the dialog by itself; its listener gets the dialog and decides.
 */
public class NormalDialog extends Dialog {
    private final TextView titleView;
    private final TextView desView;
    private final TextView button;

    public interface OnButtonClickListener {
        void onClick(View view, NormalDialog dialog);
    }

    public NormalDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, truncated; it pads the title on three sides and the message on all
        // four.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // At least 270 dp wide, even for a short message.
        root.setMinimumWidth((int) (270 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setText("提示");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        // No bottom padding, so the message's own top padding is the only space between it and the
        // title.
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        desView = new TextView(context);
        desView.setTextColor(0xFF333333);
        desView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        desView.setGravity(Gravity.CENTER);
        desView.setPadding(pad, pad, pad, pad);
        root.addView(desView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The height is 1 pixel, not 1 dp, so the divider stays a hairline at every screen
        // density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // Until setButtonOnly runs, the button has its default label and no click listener, so a
        // tap does nothing and the dialog stays open.
        button = new TextView(context);
        button.setText("确定");
        button.setTextColor(0xFF1E88E5);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        root.addView(button, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        // Requested before setContentView, as Android requires; the transparent window background
        // then shows only the rounded box.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Hides the title line.
     */
    public void setNoPomptTitle() {
        // Gone rather than invisible, so the title takes no room and the message moves up.
        titleView.setVisibility(View.GONE);
    }

    public void setTextDes(String text) {
        desView.setText(text);
    }

    /**
     * The single button: its text and what a tap does.
     */
    public void setButtonOnly(String text, final OnButtonClickListener listener) {
        button.setText(text);
        // Each call replaces the earlier text and listener. A null listener leaves taps doing
        // nothing, and nothing here dismisses the dialog, so the listener must dismiss the dialog
        // it is given to close it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, NormalDialog.this);
                }
            }
        });
    }
}
