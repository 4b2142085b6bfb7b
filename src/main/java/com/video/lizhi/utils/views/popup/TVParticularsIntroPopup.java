/*
 * Builds a detail panel from the title bean: a header row with the title and a close link, then a
 * scrollable body. In the body, each info row is added only when its field is non-empty, and the
 * synopsis is always added. Colours are chosen once, from the dark-mode setting at construction
 * time. show() sets the height so the panel covers the parent below a 16:9 player and places it at
 * the bottom. The bean must not be null, because its getters are called directly.
 */
package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.TVParticularsBean;
import com.video.lizhi.server.entry.TVPlayLinkItemBean;

/**
 * 简介弹窗：标题、评分、类型地区年代、导演、主演、播放源和剧情简介，盖住播放器下方的详情区域
 */
public class TVParticularsIntroPopup extends PopupWindow {

    private final Activity activity;

    public TVParticularsIntroPopup(Activity activity, TVParticularsBean bean, TVPlayLinkItemBean linkItemBean) {
        super(activity);
        this.activity = activity;
        // The theme is read only here, so a mode change after construction does not restyle an
        // existing popup.
        boolean dark = AppUtils.isDarkMode(activity);
        int textColor = dark ? Color.WHITE : Color.parseColor("#333333");
        int subColor = dark ? Color.parseColor("#BBBBBB") : Color.parseColor("#666666");

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.parseColor("#1A1A1A") : Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text(bean.getTitle(), 18, textColor);
        // Width 0 with weight 1 lets the title fill the row and push the close link to the right
        // edge; -2 is WRAP_CONTENT.
        head.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView close = text("关闭", 14, subColor);
        close.setOnClickListener(v -> dismiss());
        head.addView(close);
        root.addView(head);

        ScrollView scroll = new ScrollView(activity);
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(body);
        // -1 is MATCH_PARENT; height 0 with weight 1 gives the scroll area all the height left
        // below the header.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));

        if (!TextUtils.isEmpty(bean.getScore())) {
            body.addView(text("评分：" + bean.getScore(), 14, subColor));
        }
        StringBuilder info = new StringBuilder();
        // Non-empty parts are joined with " / " in the order category, area, publish date; for
        // example, a category "A", an empty area and a date "B" give "A / B".
        for (String part : new String[]{bean.getCat(), bean.getArea(), bean.getPubdate()}) {
            if (!TextUtils.isEmpty(part)) {
                if (info.length() > 0) info.append(" / ");
                info.append(part);
            }
        }
        // If all three parts are empty, no row is added.
        if (info.length() > 0) {
            body.addView(text(info.toString(), 14, subColor));
        }
        if (!TextUtils.isEmpty(bean.getDir())) {
            body.addView(text("导演：" + bean.getDir(), 14, subColor));
        }
        if (!TextUtils.isEmpty(bean.getAct())) {
            body.addView(text("主演：" + bean.getAct(), 14, subColor));
        }
        // The link bean may be null, in which case the source row is skipped.
        if (linkItemBean != null && !TextUtils.isEmpty(linkItemBean.getShow_site_name())) {
            body.addView(text("播放源：" + linkItemBean.getShow_site_name(), 14, subColor));
        }
        TextView descTitle = text("简介", 16, textColor);
        descTitle.setPadding(0, dp(12), 0, dp(6));
        body.addView(descTitle);
        // A null or empty description shows the placeholder, so the synopsis section always has
        // text.
        TextView desc = text(TextUtils.isEmpty(bean.getDesc()) ? "暂无简介" : bean.getDesc(), 14, subColor);
        desc.setSingleLine(false);
        // Adds 4 dp between lines on top of the normal line height.
        desc.setLineSpacing(dp(4), 1f);
        body.addView(desc);

        setContentView(root);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the popup over the part of parent below the 16:9 player. */
    public void show(View parent) {
        // The player height is taken as 9/16 of the screen width; for example, width 1080 gives
        // 9720 / 16 = 607 px after integer division.
        int playerHeight = AppUtils.getScreenWidth() * 9 / 16;
        int height = parent.getHeight() - playerHeight;
        // With a parent height of 2000 the panel is 1393 px. If the parent is not laid out yet, or
        // is no taller than the player, the panel falls back to wrapping its content.
        setHeight(height > 0 ? height : LinearLayout.LayoutParams.WRAP_CONTENT);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(activity);
        // Null values show as empty text.
        view.setText(value == null ? "" : value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(0, dp(3), 0, dp(3));
        return view;
    }

    /**
     * Rounds dp to the nearest pixel, using the activity's display density.
     */
    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
