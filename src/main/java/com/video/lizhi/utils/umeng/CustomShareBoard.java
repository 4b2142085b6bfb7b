/*
 * Builds a sheet in code with one row of five share targets and a cancel bar, and routes a tap to
 * a CustomShareUtils made from the values setShareInfo stored. Those values are read only when a
 * share happens, so setShareInfo has to run before showPopup or before the user taps. A non-null
 * shareType given to the constructor makes showPopup share straight away and never show the sheet.
 */
package com.video.lizhi.utils.umeng;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

/**
 * The share sheet of a video: WeChat, Moments, QQ, QZone and copy link, plus a cancel row.
 * When the player already picked a target (shareType not null, as from the full-screen player's
 * own share buttons), showPopup shares to it without the sheet.
 */
public class CustomShareBoard extends PopupWindow {
    /**
     * Parallel to TARGET_NAMES: entry i of one is labelled by entry i of the other, so both arrays
     * must keep the same length and order.
     */
    private static final MySuperPlayerView.shareType[] TARGETS = {
            MySuperPlayerView.shareType.WX, MySuperPlayerView.shareType.PYQ,
            MySuperPlayerView.shareType.QQ, MySuperPlayerView.shareType.QQZM,
            MySuperPlayerView.shareType.FZ};
    private static final String[] TARGET_NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "复制链接"};

    private final BaseActivity activity;
    private final MySuperPlayerView.shareType shareType;
    private String newsId;
    private String title;
    private String desc;
    private String image;
    private String url;

    public CustomShareBoard(BaseActivity activity, boolean isLiveMode, MySuperPlayerView.shareType shareType) {
        super(activity);
        this.activity = activity;
        this.shareType = shareType;
        // Full screen width and the content's height; focusable, with outside touch and a
        // background set, so a tap outside or the back key dismisses it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The content is built once here and reads only the activity, so the share values can
        // arrive later.
        setContentView(buildContent());
    }

    /**
     * Only stores the values; share builds its helper from them when a target is chosen.
     */
    public void setShareInfo(String newsId, String title, String desc, String image, String url) {
        this.newsId = newsId;
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.url = url;
    }

    /**
     * Shows the sheet at the bottom of the screen, or shares straight away when the player gave
     * the target. fromBottom false shows it in the middle.
     */
    public void showPopup(boolean fromBottom) {
        if (shareType != null) {
            share(shareType);
            return;
        }
        // A finishing activity gets no window, and the call returns quietly.
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), fromBottom ? Gravity.BOTTOM : Gravity.CENTER, 0, 0);
    }

    private void share(MySuperPlayerView.shareType type) {
        // A new helper per share, so the values current at the moment of the tap are used.
        new CustomShareUtils(activity, title, desc, image, url).shares(type);
    }

    private View buildContent() {
        float density = activity.getResources().getDisplayMetrics().density;
        // 16 dp in pixels: on a density of 3 that is 48 px above and below the row and around the
        // cancel bar, and half of it (24 px) above and below each label.
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, pad, 0, pad);
        for (int i = 0; i < TARGETS.length; i++) {
            // Captured on each pass so each click listener keeps its own target.
            final MySuperPlayerView.shareType type = TARGETS[i];
            TextView item = new TextView(activity);
            item.setText(TARGET_NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.BLACK);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setPadding(0, pad / 2, 0, pad / 2);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the share starts, so it is not left over the target
                    // app or the chooser.
                    dismiss();
                    share(type);
                }
            });
            // Width 0 with weight 1 gives each of the five labels an equal fifth of the row.
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setTextColor(Color.BLACK);
        cancel.setPadding(0, pad, 0, pad);
        cancel.setBackgroundColor(Color.parseColor("#F5F5F5"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
