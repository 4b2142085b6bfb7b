/*
 * Builds a bottom popup sheet in code from three text rows and shows it over an activity; tapping
 * any row closes the sheet, and only the camera and gallery rows pass their index (0 or 1) to the
 * listener, while cancel passes nothing.
 */
package com.video.lizhi.utils.views;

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
 * Bottom sheet to choose where a picture comes from: 0 拍照 (camera), 1 从相册选择 (gallery), or
 * cancel.
 */
public class SelectPicPop extends PopupWindow {

    public interface ISelectPicListener {
        void onSelect(int index);
    }

    private final Activity activity;
    /**
     * May be set at any time or never; while null, a tap only closes the sheet.
     */
    private ISelectPicListener listener;

    public SelectPicPop(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable means back or a tap outside dismisses the sheet without
        // any selection.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(row("拍照", 0));
        root.addView(row("从相册选择", 1));
        // Cancel gets -1 so the click handler's index check skips the listener.
        root.addView(row("取消", -1));
        setContentView(root);
    }

    public void setSelectPicListener(ISelectPicListener listener) {
        this.listener = listener;
    }

    /** Shows the sheet at the bottom of parent's window. */
    public void show(View parent) {
        // Does not show over an activity that is finishing, whose window may already be going
        // away.
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private View row(String text, final int index) {
        TextView tv = new TextView(activity);
        // 14 dp in pixels, e.g. 42 px at density 3.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(0, pad, 0, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, so the sheet is already gone when the listener opens the camera or
                // gallery.
                dismiss();
                if (index >= 0 && listener != null) {
                    listener.onSelect(index);
                }
            }
        });
        return tv;
    }
}
