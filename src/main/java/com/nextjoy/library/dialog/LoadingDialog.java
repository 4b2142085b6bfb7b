/*
 * Builds its whole view in code: a rounded, translucent black box with a spinner and a text line
 * that stays hidden until setContent gets non-empty text. The window around the box is made
 * invisible and undimmed.
 */
package com.nextjoy.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinner and an optional line of text, over the screen while work runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView contentView;

    public LoadingDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels and truncated; at density 2.625, 20 dp gives 52.5, kept
        // as 52 px.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte 0xCC makes the black box about 80 percent opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (12 * density);
        root.addView(contentView, lp);

        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(root);
        if (getWindow() != null) {
            // The transparent window background leaves only the rounded box visible, and zero dim
            // keeps the screen behind it from darkening.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
        // A touch outside the box does not close it; the dialog's cancelable default is left
        // unchanged.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The text under the spinner; empty text hides the line.
     */
    public void setContent(String text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
