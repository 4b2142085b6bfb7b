/*
 * Builds the update prompt in code: a title, release notes in a scroll area, a filled update
 * button and a plain second button whose label follows the force flag. Callers fill it with
 * setTextDes and attach actions with setButton1 and setButton2. The download address from the
 * constructor is only kept and read back through getDownloadUrl.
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
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The new-version dialog: title with the new version, the release notes, an update button
 * (button 1) and button 2: "later", or "leave the app" when the update is forced. The buttons do
 * not close the dialog by themselves; their listeners decide.
 */
public class UpdataDialog extends Dialog {
    private final String downloadUrl;
    private final TextView titleView;
    private final TextView desView;
    private final TextView button1;
    private final TextView button2;

    public interface OnButtonClickListener {
        void onClick();
    }

    /**
     * @param downloadUrl where the new version is downloaded from
     */
    public UpdataDialog(Context context, String downloadUrl) {
        super(context);
        this.downloadUrl = downloadUrl;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        titleView = new TextView(context);
        // The default title, used until setTextDes gets a version.
        titleView.setText("发现新版本");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(context);
        desView = new TextView(context);
        desView.setTextColor(0xFF333333);
        desView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Top padding is half of pad, so the notes sit 10 dp below the title, which has no bottom
        // padding.
        desView.setPadding(pad, pad / 2, pad, pad);
        scroll.addView(desView);
        LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the scroll area whatever height is left in the box, so long notes scroll
        // inside it while the buttons below keep their fixed heights.
        scrollLp.weight = 1;
        root.addView(scroll, scrollLp);

        // A filled button 42 dp tall with white text; its 21 dp corner radius is half its height,
        // so its ends are fully round.
        button1 = makeButton(context, "立即更新", Color.WHITE, 0xFFFF5A5F, density);
        LinearLayout.LayoutParams b1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (42 * density));
        b1.setMargins(pad, 0, pad, pad / 2);
        root.addView(button1, b1);

        // Its fill is transparent, so only the grey text shows; setButton2 replaces its label.
        button2 = makeButton(context, "以后再说", 0xFF999999, Color.TRANSPARENT, density);
        LinearLayout.LayoutParams b2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (36 * density));
        b2.setMargins(pad, 0, pad, pad / 2);
        root.addView(button2, b2);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shared builder for both buttons: only the text, colors and density given by the caller
     * differ. The corner radius is fixed at 21 dp, scaled by the density passed in.
     */
    private static TextView makeButton(Context context, String text, int textColor, int color, float density) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(textColor);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setGravity(Gravity.CENTER);
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(21 * density);
        b.setBackground(d);
        return b;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The release notes, and the new version in the title (e.g. "发现新版本 V2.3.0").
     */
    public void setTextDes(String intro, String versionCode) {
        desView.setText(intro);
        // A null or empty versionCode leaves the plain title with no V suffix; intro is shown as
        // given.
        titleView.setText(TextUtils.isEmpty(versionCode) ? "发现新版本" : "发现新版本 V" + versionCode);
    }

    /**
     * What the update button does.
     */
    public void setButton1(final OnButtonClickListener listener) {
        // Replaces any earlier listener. A null listener makes taps do nothing, and the dialog
        // stays open unless the listener dismisses it.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * What button 2 does: "later", or, for a forced update, leaving the app.
     */
    public void setButton2(boolean isForce, final OnButtonClickListener listener) {
        // The label is chosen from isForce on each call. A tap only runs the listener, so leaving
        // the app on a forced update is up to the caller.
        button2.setText(isForce ? "退出应用" : "以后再说");
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }
}
