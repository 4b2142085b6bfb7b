package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down under the rank time area of the discover page: a list of time ranges. A tap hands
 * the chosen range's text to the IndustryCallBack and closes the popup. Built in code.
 */
public class RankTimePopup extends PopupWindow {

    /**
     * Gets the text of the chosen time range.
     */
    public interface IndustryCallBack {
        void IndusCallBack(String str);
    }

    private static final String[] TIMES = {"日榜", "周榜", "月榜", "总榜"};
    private final Activity activity;

    public RankTimePopup(Activity activity, final IndustryCallBack callBack) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        float density = activity.getResources().getDisplayMetrics().density;
        int padV = (int) (10 * density);
        int padH = (int) (20 * density);
        for (final String time : TIMES) {
            TextView item = new TextView(activity);
            item.setText(time);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(padH, padV, padH, padV);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    callBack.IndusCallBack(time);
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    /**
     * Shows the list right under anchor.
     */
    public void show(View anchor) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showAsDropDown(anchor);
    }
}
