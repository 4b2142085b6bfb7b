/*
 * Builds a bottom popup entirely in code: a header row with a title and a close text, then a
 * RecyclerView whose layout depends on whether variety entries were passed and on the episode
 * count. Variety entries get a vertical list, short series a 5-column grid, and series longer than
 * GROUP a horizontal range strip above the grid. The strip and grid share one VarietyAdapter: a
 * tapped range index is pushed into it and the grid is rebound. Only the width is set at
 * construction, so show() must be used to size the height to the space under a 16:9 player.
 */
package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.AppUtils;
import com.video.lizhi.episode.popup.RangeTitleAdapter;
import com.video.lizhi.episode.popup.VarietyAdapter;
import com.video.lizhi.server.entry.PichVariethBean;

import java.util.ArrayList;

/**
 * 选集弹窗：盖住播放器下方的详情区域。剧集按编号排成网格，超过 50 集时上方有 "1-50"、"51-100" 这样的分段标签；
 * 综艺与专辑（pichs 不为空）按封面、标题、日期的卡片列出。点中一集后回调 selectListener 并关闭。
 */
public class TVSelectVideoPopup extends PopupWindow {

    /**
     * Episodes per range; with position 73 the starting range is 73 / 50 = 1, the second one.
     */
    private static final int GROUP = 50;

    /**
     * Kept only so dp() can read the screen density.
     */
    private final Activity activity;

    /**
     * @param count          number of episodes
     * @param position       0-based episode playing
     * @param selectListener gets the 0-based episode chosen
     * @param vipCount       how many of the last episodes are VIP ones
     * @param pichs          the variety / album entries; empty for a numbered series
     */
    public TVSelectVideoPopup(Activity activity, int count, int position, VarietyAdapter.SelectListener selectListener,
                              int vipCount, ArrayList<PichVariethBean> pichs) {
        super(activity);
        this.activity = activity;
        // Dark mode picks the root background, the title colour and is passed on to the range
        // strip.
        boolean dark = AppUtils.isDarkMode(activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(dark ? Color.parseColor("#1A1A1A") : Color.WHITE);
        // At density 2.0 this is 12 * 2.0 + 0.5 = 24.5, truncated to 24 px on each side.
        int pad = dp(12);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        // Null and empty both mean a numbered series; this flag picks both the title text and the
        // list layout.
        boolean varieties = pichs != null && !pichs.isEmpty();
        title.setText(varieties ? "往期列表" : "选集（共" + count + "集）");
        // Width 0 with weight 1 lets the title take all spare width, pushing the close text to the
        // right end.
        head.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#999999"));
        close.setPadding(dp(8), dp(4), dp(8), dp(4));
        // Closing here only dismisses; selectListener is not called.
        close.setOnClickListener(v -> dismiss());
        head.addView(close);
        root.addView(head);

        RecyclerView list = new RecyclerView(activity);
        if (varieties) {
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new VarietyAdapter(activity, count, position, selectListener, this, vipCount, pichs, -1));
            // A negative position such as -1 is clamped to 0 so scrollToPosition never gets a
            // negative index.
            list.scrollToPosition(Math.max(position, 0));
        } else if (count > GROUP) {
            // Integer division picks the range holding the playing episode: position 120 gives 2,
            // position 49 gives 0.
            int group = Math.max(position, 0) / GROUP;
            // Final because the range callback below captures it.
            final VarietyAdapter adapter = new VarietyAdapter(activity, count, position, selectListener, this, vipCount, null, group);
            RecyclerView ranges = new RecyclerView(activity);
            LinearLayoutManager rangeManager = new LinearLayoutManager(activity);
            rangeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ranges.setLayoutManager(rangeManager);
            RangeTitleAdapter rangeAdapter = new RangeTitleAdapter(activity, count, position, dark);
            // The tapped range index goes into the grid adapter, and notifyDataSetChanged makes
            // every grid cell rebind.
            rangeAdapter.setCallback(pos -> {
                adapter.setSelectNumber(pos);
                adapter.notifyDataSetChanged();
            });
            ranges.setAdapter(rangeAdapter);
            // Scrolls the strip so the starting range's tab is in view.
            ranges.scrollToPosition(group);
            // Added before the grid, so the strip sits between the header and the grid; -1 and -2
            // are MATCH_PARENT and WRAP_CONTENT.
            root.addView(ranges, new LinearLayout.LayoutParams(-1, -2));
            list.setLayoutManager(new GridLayoutManager(activity, 5));
            list.setAdapter(adapter);
        } else {
            // Also reached with count 0 or a negative count, since only count > GROUP leads to
            // ranges.
            list.setLayoutManager(new GridLayoutManager(activity, 5));
            list.setAdapter(new VarietyAdapter(activity, count, position, selectListener, this, vipCount, null, -1));
            list.scrollToPosition(Math.max(position, 0));
        }
        // Height 0 with weight 1 gives the list whatever height is left under the header and
        // strip.
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));

        setContentView(root);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable lets the back key dismiss the popup, and outside touches dismiss it too.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the popup over the part of parent below the 16:9 player. */
    public void show(View parent) {
        // With a 1080 px screen width this is 1080 * 9 / 16 = 607 after integer division.
        int playerHeight = AppUtils.getScreenWidth() * 9 / 16;
        int height = parent.getHeight() - playerHeight;
        // A parent not yet laid out, or no taller than the player, gives height 0 or less, and the
        // popup falls back to wrapping its content.
        setHeight(height > 0 ? height : LinearLayout.LayoutParams.WRAP_CONTENT);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5
        // = 5 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
