/*
 * Builds a drop-down of one row per entry in SORTS, in that order, on a white background with
 * rounded corners and a border. The row whose text equals the current label is drawn blue and the
 * rest dark grey. Tapping any row closes the popup and then passes that row's text to the
 * callback. show() places the popup under the anchor.
 */
package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down under the forum board's sort label with the four orders of the board: 默认排序,
 * 最新发布, 最多评论, 最新评论. The current order is highlighted; a tap closes the list and hands
 * the tapped label to the IndustryCallBack. Built in code.
 */
public class SortPopup extends PopupWindow {

    /**
     * Gets the label of the chosen order.
     */
    public interface IndustryCallBack {
        void IndusCallBack(String label);
    }

    /**
     * The array order is the display order; each string is both the shown text and the value
     * passed to the callback.
     */
    static final String[] SORTS = {"默认排序", "最新发布", "最多评论", "最新评论"};

    private final Activity activity;

    public SortPopup(String current, Activity activity, IndustryCallBack callBack) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Adds 4 dp above the first row and below the last.
        root.setPadding(0, dp(activity, 4), 0, dp(activity, 4));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 6));
        // The border width is 1 raw pixel, not 1 dp.
        bg.setStroke(1, Color.parseColor("#E5E5E5"));
        setBackgroundDrawable(bg);

        for (final String label : SORTS) {
            TextView item = new TextView(activity);
            item.setText(label);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(activity, 20), dp(activity, 10), dp(activity, 20), dp(activity, 10));
            // An exact string comparison: a current of null, or any text not in SORTS, leaves
            // every row unhighlighted.
            final boolean selected = label.equals(current);
            item.setTextColor(selected ? Color.parseColor("#567CE7") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the callback runs, so the callback sees it
                    // already dismissed.
                    dismiss();
                    callBack.IndusCallBack(label);
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    /** Shows the list just below anchor. */
    public void show(View anchor) {
        // Nothing is shown while the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        showAsDropDown(anchor);
    }

    private static int dp(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
