/*
 * Builds a bottom sheet 60% of the screen high, with a title row, an expandable list and a cancel
 * row, then fills the list from the server each time show() runs. show() opens the sheet first and
 * then sends the request, so the list stays empty until the response arrives. The response is
 * flattened into the parallel groups and children lists, and these are handed to a new adapter
 * together with the callback, which gets the user's choice.
 */
package com.video.lizhi.utils.views.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.address.IndustryExpandAdapter;
import com.video.lizhi.server.api.API_Common;
import com.video.lizhi.server.entry.IndustryInfo;
import com.video.lizhi.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Bottom sheet that lets a web page's form pick an industry: the groups of the server's industry
 * list, each opening to its industries (IndustryExpandAdapter). A tap on an industry hands its id
 * and name to the IndustryCallBack; closing the sheet is left to the callback. Built in code.
 */
public class SelectIndustryPopup extends PopupWindow {

    /**
     * Gets the id and the name of the chosen industry.
     */
    public interface IndustryCallBack {
        void IndusCallBack(String id, String name);
    }

    /**
     * Passed as the request tag to getIndustryList.
     */
    private static final String TAG = "SelectIndustryPopup";
    private final Activity activity;
    private final IndustryCallBack callBack;
    private final ExpandableListView listView;
    /**
     * Parallel to children: groups.get(i) is the name of the group whose industries are
     * children.get(i).
     */
    private final ArrayList<String> groups = new ArrayList<>();
    /**
     * Both lists are cleared and refilled on every successful response, so showing the sheet twice
     * does not add the groups a second time.
     */
    private final ArrayList<ArrayList<IndustryInfo.IndastryItem>> children = new ArrayList<>();

    public SelectIndustryPopup(Activity activity, IndustryCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a display 2000 px high gives a sheet 1200 px high; the cast truncates any
        // fraction.
        setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setFocusable(true);
        // Together with the focusable flag and the background drawable, this lets a tap outside
        // the sheet or the back key close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 14 dp to pixels and truncates; at density 3 this gives 42 px of vertical
        // padding for both the title and cancel rows.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);

        TextView title = new TextView(activity);
        title.setText("选择行业");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, pad, 0, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ExpandableListView(activity);
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        // Removes the platform's expand arrow from the group rows.
        listView.setGroupIndicator(null);
        // Height 0 with weight 1 lets the list take whatever height is left between the title and
        // the cancel row inside the fixed-height sheet.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.GRAY);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setPadding(0, pad, 0, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the sheet; the callback is not called.
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Shows the sheet at the bottom of parent's window and loads the industry list into it.
     */
    public void show(View parent) {
        // When the activity is finishing, neither the window nor the request is started.
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        API_Common.ins().getIndustryList(TAG, new HttpCallback() {
            @Override
            public boolean onStringResponse(String data, int code, String msg, int id, boolean fromCache) {
                // A non-200 code or a null body shows the failure toast, and the list keeps its
                // previous adapter.
                if (code == 200 && data != null) {
                    IndustryInfo info = new Gson().fromJson(data, IndustryInfo.class);
                    groups.clear();
                    children.clear();
                    // If parsing yields nothing or no list, the lists stay empty and the adapter
                    // below shows no groups.
                    if (info != null && info.getIndustryList() != null) {
                        // Group names and industry lists are paired by index, as the adapter reads them.
                        for (IndustryInfo group : info.getIndustryList()) {
                            groups.add(group.getName());
                            // A group with a null item list gets an empty list, so every index in
                            // groups has a matching child list.
                            children.add(group.getItems() == null ? new ArrayList<IndustryInfo.IndastryItem>() : group.getItems());
                        }
                    }
                    listView.setAdapter(new IndustryExpandAdapter(groups, children, activity, callBack));
                } else {
                    ToastUtil.showCenterToast("行业加载失败...");
                }
                return false;
            }
        });
    }
}
