/*
 * Handles a tap on a tab. It records the position as TabAdapter2's selected index, redraws all
 * tabs so only that one stays highlighted, tells the listener through clickItem, and logs the
 * tab's text as the date of an analytics event.
 */
package com.video.lizhi.adapter3;

import android.graphics.Color;
import android.view.View;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class TabClickListener implements View.OnClickListener {
    final int position;
    final TabAdapter2.TabViewHolder holder;
    final TabAdapter2 outer;
    final String date;

    TabClickListener(TabAdapter2 tabAdapter2, TabAdapter2.TabViewHolder holder, int position, String date) {
        this.outer = tabAdapter2;
        this.holder = holder;
        this.position = position;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        // The tapped row is colored at once; the full rebind below also resets the tab that was
        // selected before.
        holder.titleView.setTextColor(Color.parseColor("#557BE7"));
        holder.dividerView.setVisibility(View.VISIBLE);
        outer.selectedIndex = position;
        outer.notifyDataSetChanged();
        outer.listener.clickItem(position);

        HashMap<String, String> map = new HashMap<>();
        map.put("date", date);
        UMUpLog.upLog(outer.context, "tv_click_data", map);
    }
}
