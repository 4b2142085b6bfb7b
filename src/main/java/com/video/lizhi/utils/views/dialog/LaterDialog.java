package com.video.lizhi.utils.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.entry.LaterInfo;

/**
 * The server message shown on the main screen (LaterInfo): a title, an image (or an ad in the
 * container under it), the text, a link to the message's page when it has a url, and one button.
 * Built in code; the caller fills it from the LaterInfo (setTextDes, the image). The image and the link open the url in GeneralWebActivity; the button calls the
 * listener given with setButton1.
 */
public class LaterDialog extends Dialog {

    private final TextView titleView;
    private final ImageView znxView;
    private final FrameLayout adContainer;
    private final TextView descView;
    private final TextView linkView;
    private final TextView button1;
    private String url;

    public LaterDialog(Context context, LaterInfo info) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        znxView = new ImageView(context);
        znxView.setAdjustViewBounds(true);
        znxView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        znxView.setVisibility(View.GONE);
        znxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl();
            }
        });
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = dp(context, 12);
        root.addView(znxView, imageParams);

        adContainer = new FrameLayout(context);
        root.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setTextColor(Color.DKGRAY);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp(context, 12);
        root.addView(descView, descParams);

        linkView = new TextView(context);
        linkView.setText("查看详情");
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        linkView.setTextColor(Color.parseColor("#F61962"));
        linkView.setVisibility(View.GONE);
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl();
            }
        });
        LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linkParams.topMargin = dp(context, 8);
        root.addView(linkView, linkParams);

        button1 = new TextView(context);
        button1.setText("我知道了");
        button1.setGravity(Gravity.CENTER);
        button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button1.setTextColor(Color.WHITE);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(Color.parseColor("#F61962"));
        buttonBg.setCornerRadius(dp(context, 20));
        button1.setBackground(buttonBg);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40));
        buttonParams.topMargin = dp(context, 16);
        root.addView(button1, buttonParams);

        setContentView(root);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void openUrl() {
        if (!TextUtils.isEmpty(url)) {
            GeneralWebActivity.start(getContext(), titleView.getText().toString(), url);
        }
    }

    /**
     * The message's image, loaded by the caller, or the fallback art.
     */
    public ImageView getZnxView() {
        return znxView;
    }

    /**
     * Where an ad goes when the message has no image.
     */
    public ViewGroup getViewGroup() {
        return adContainer;
    }

    public void setTextDes(String title, String desc, String url) {
        titleView.setText(title == null ? "" : title);
        descView.setText(desc == null ? "" : desc);
        this.url = url;
        linkView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    }

    public void setButton1(final DialogButtonOnClickListener listener) {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public interface DialogButtonOnClickListener {
        void onClick();
    }
}
