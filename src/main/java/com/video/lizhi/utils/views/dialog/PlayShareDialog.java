package com.video.lizhi.utils.views.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.TVParticularsBean;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;
import com.video.lizhi.utils.BaseActivity;

/**
 * 分享后继续观看：播放链接要求分享（need_share 为 1）时，播放暂停并弹出本对话框。用户分享给好友，或看一段激励广告，
 * 之后继续播放。
 * <p>
 * Built in code. "分享给好友" opens the share board of the title and counts as shared; "看广告继续观看"
 * hands over to the ad (the caller closes this dialog when the ad ends). Closing the dialog after
 * either calls ShareCallBack.dissMiss; closing it without either calls ShareCallBack.defeated.
 */
public class PlayShareDialog extends Dialog {

    /** What the page does with the user's choice. */
    public abstract static class ShareCallBack {
        /** The user chose to watch an ad instead of sharing. */
        public abstract void clickAd();

        /** The dialog was closed without sharing or watching the ad. */
        public abstract void defeated();

        /** The user shared. */
        public abstract void shareSucceed();

        /** The dialog was closed after a share or an ad. */
        public abstract void dissMiss();
    }

    private final BaseActivity activity;
    private final TVParticularsBean bean;
    private final ShareCallBack callBack;
    private boolean done;

    public PlayShareDialog(BaseActivity activity, TVParticularsBean bean, TVPlayLinkItemBean linkItemBean, ShareCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(20);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setText("分享后继续观看");
        root.addView(title);

        TextView message = new TextView(activity);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTextColor(Color.parseColor("#666666"));
        message.setPadding(0, dp(12), 0, dp(16));
        String name = bean != null && bean.getTitle() != null ? "《" + bean.getTitle() + "》" : "本片";
        message.setText("把" + name + "分享给好友，或观看一段广告，即可继续观看");
        root.addView(message);

        TextView share = button("分享给好友", "#557CE7");
        share.setOnClickListener(this::onShare);
        root.addView(share);

        TextView ad = button("看广告继续观看", "#FF9A3C");
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(-1, dp(42));
        adParams.topMargin = dp(10);
        ad.setLayoutParams(adParams);
        ad.setOnClickListener(v -> {
            done = true;
            callBack.clickAd();
        });
        root.addView(ad);

        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#999999"));
        close.setPadding(0, dp(12), 0, 0);
        close.setOnClickListener(v -> cancel());
        root.addView(close);

        setContentView(root, new LinearLayout.LayoutParams(dp(290), -2));
        setOnDismissListener(dialog -> {
            if (done) {
                callBack.dissMiss();
            } else {
                callBack.defeated();
            }
        });
    }

    private void onShare(View v) {
        done = true;
        if (bean != null && bean.getShare_info() != null) {
            AppUtils.showShareBoard(activity, bean, false, null);
        }
        callBack.shareSucceed();
        dismiss();
    }

    private TextView button(String text, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(color));
        bg.setCornerRadius(dp(21));
        view.setBackground(bg);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(42)));
        return view;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
