/*
 * Shows a row of text tabs and marks one as selected with the highlight color and a visible
 * divider. The constructor selects the entry equal to the given value and reports it through
 * selectItem. TabClickListener later moves the selection on a tap and reports it through
 * clickItem.
 */
package com.video.lizhi.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.R;

import java.util.ArrayList;

public class TabAdapter2 extends BaseRecyclerAdapter<TabAdapter2.TabViewHolder, String> {
    Context context;
    /**
     * -1 means no tab is selected, which stays the case when no list entry equals the
     * constructor's value.
     */
    int selectedIndex = -1;
    TabSelectListener listener;

    private String selectedValue;

    public interface TabSelectListener {
        void selectItem(int position);

        void clickItem(int position);
    }

    public TabAdapter2(Context context, ArrayList<String> list, TabSelectListener listener, String value) {
        super(list);
        this.context = context;
        // Every equal entry calls selectItem, and the last match becomes selectedIndex. For
        // example, with ["a","b","a"] and value "a", selectItem receives 0 and then 2, and index 2
        // is highlighted.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(value, list.get(i))) {
                selectedIndex = i;
                // Uses the parameter, because this.listener is only assigned after the loop.
                listener.selectItem(i);
            }
        }
        this.listener = listener;
        this.selectedValue = value;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position, String bean) {
        holder.titleView.setText(bean);
        if (selectedIndex == position) {
            holder.titleView.setTextColor(Color.parseColor("#557BE7"));
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setTextColor(Color.parseColor("#666666"));
            holder.dividerView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new TabClickListener(this,holder,position, bean));
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_line_tab_item, null));
    }

    public static class TabViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        View itemView;
        View dividerView;
        TextView titleView;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tv_time);
            dividerView = itemView.findViewById(R.id.v_time);
        }
    }
}
