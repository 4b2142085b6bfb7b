/*
 * Builds a centred confirmation box 4/5 of the screen wide, with a message line and a row of two
 * equal buttons. The message and button views are kept in fields so deletIng() can change the box
 * after it is shown. The delete button only calls the callback and leaves the popup open. Whoever
 * handles query() is expected to call deletIng() and later dismiss the popup.
 */
package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Asks whether to delete the selected downloads: "取消" closes it, "删除" calls the DeleteCallBack
 * (which deletes and closes the popup when done). deletIng() turns it into a "正在删除..." notice
 * while the deletion runs.
 */
public class TVDowloadDeletePopup extends PopupWindow {
    /**
     * Rewritten by deletIng() from the question to the progress text.
     */
    private final TextView message;
    /**
     * Hidden by deletIng() so neither button can be tapped again.
     */
    private final LinearLayout buttons;

    public interface DeleteCallBack {
        void query();
    }

    public TVDowloadDeletePopup(Activity activity, final DeleteCallBack callBack) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 20 dp on the sides and the top; the bottom uses 12 dp.
        int pad = dp(activity, 20);
        root.setPadding(pad, pad, pad, dp(activity, 12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 8));
        // The white rounded shape sits on the content view. The window's own background is
        // transparent, so the rounded corners stay visible.
        root.setBackground(bg);

        message = new TextView(activity);
        message.setText("确定删除所选视频吗？");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(activity, 16);
        root.addView(buttons, buttonsParams);

        TextView cancel = button(activity, "取消", "#666666");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView delete = button(activity, "删除", "#FE0636");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the delete button does nothing.
                if (callBack != null) {
                    callBack.query();
                }
            }
        });
        // Width 0 with weight 1 on both buttons splits the row into two equal halves, each 40 dp
        // high.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(activity, 40), 1));
        buttons.addView(delete, new LinearLayout.LayoutParams(0, dp(activity, 40), 1));

        setContentView(root);
        // The multiplication happens before the integer division; a 1080 px wide screen gives 1080
        // * 4 / 5 = 864 px.
        setWidth(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows it in the middle of parent's window. */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** Shows that the deletion is running: the question becomes a notice and the buttons go. */
    public void deletIng() {
        message.setText("正在删除...");
        buttons.setVisibility(View.GONE);
        // Once deleting, outside taps and the back key no longer close the box, so it stays until
        // the deletion code dismisses it.
        setOutsideTouchable(false);
        setFocusable(false);
        // Needed so the changed touch and focus flags take effect on the window that is already
        // showing.
        update();
    }

    private static TextView button(Activity activity, String text, String color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating.
     */
    private static int dp(Activity activity, int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
