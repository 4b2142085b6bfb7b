package com.video.lizhi.utils.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lets the user reorder the home channel tabs. Works on a copy of the tab list: each row moves
 * its tab up or down, "完成" closes. getUpData saves a changed order as the cached tab list
 * (pref tab_user_seeting_string) and marks it user-made (tab_user_seeting_key = false), so the
 * home page keeps it; getData returns the edited list. Built in code.
 */
public class PaiXuDialog extends Dialog {

    private final VideoTab data;
    private final ArrayList<String> originalOrder = new ArrayList<>();
    private final LinearLayout listLayout;

    public PaiXuDialog(Context context, VideoTab videoTab) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        data = new VideoTab();
        data.setList(new ArrayList<>(videoTab.getList()));
        for (VideoTab.ListBean bean : data.getList()) {
            originalOrder.add(bean.getName());
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("频道排序");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        scrollParams.topMargin = dp(context, 12);
        root.addView(scrollView, scrollParams);

        TextView done = new TextView(context);
        done.setText("完成");
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        done.setTextColor(Color.parseColor("#FF5A5F"));
        done.setGravity(Gravity.CENTER);
        done.setPadding(0, dp(context, 12), 0, 0);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root, new ViewGroup.LayoutParams(dp(context, 300), dp(context, 420)));
        fillRows();
    }

    private void fillRows() {
        listLayout.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < data.getList().size(); i++) {
            final int index = i;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(context, 8), 0, dp(context, 8));

            TextView name = new TextView(context);
            name.setText(data.getList().get(i).getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#333333"));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView up = arrow(context, "↑", index > 0);
            up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    move(index, index - 1);
                }
            });
            row.addView(up);
            TextView down = arrow(context, "↓", index < data.getList().size() - 1);
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    move(index, index + 1);
                }
            });
            row.addView(down);
            listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView arrow(Context context, String text, boolean enabled) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(enabled ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        view.setEnabled(enabled);
        view.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        return view;
    }

    private void move(int from, int to) {
        if (to < 0 || to >= data.getList().size()) {
            return;
        }
        Collections.swap(data.getList(), from, to);
        fillRows();
    }

    /**
     * Saves the edited order when it differs from the order the dialog opened with.
     */
    public void getUpData() {
        ArrayList<String> order = new ArrayList<>();
        for (VideoTab.ListBean bean : data.getList()) {
            order.add(bean.getName());
        }
        if (order.equals(originalOrder)) {
            return;
        }
        PreferenceHelper.ins().storeShareStringData("tab_user_seeting_string", new Gson().toJson(data));
        PreferenceHelper.ins().commit();
        PreferenceHelper.ins().storeBooleanShareData("tab_user_seeting_key", false);
        PreferenceHelper.ins().commit();
    }

    public VideoTab getData() {
        return data;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
