/*
 * Handles a tap on one time label. It reports the position, makes it the adapter's selection,
 * recolors the tapped label at once and then rebinds all labels so the previous selection loses
 * its highlight.
 */
package com.video.lizhi.adapter3;

import android.graphics.Color;
import android.view.View;

import com.video.lizhi.utils.DeviceUtil;

class TimerSelectListener implements View.OnClickListener {
    final TimerSelectAdapter adapter;
    final int position;
    final TimerSelectAdapter.TimerViewHolder holder;

    TimerSelectListener(TimerSelectAdapter timerSelect, int pos, TimerSelectAdapter.TimerViewHolder hld) {
        adapter = timerSelect;
        position = pos;
        holder = hld;
    }

    /**
     * The callback runs before adapter.selected is updated, so if it reads the adapter it still
     * sees the previous selection.
     */
    public void onClick(View v) {
        adapter.callback.select(position);
        holder.timeText.setTextSize(DeviceUtil.dipToPixel(17, adapter.context));
        adapter.selected = position;
        holder.timeText.setTextColor(Color.parseColor("#557CE7"));
        // The rebind that follows runs onBindViewHolder for each label, which resets sizes, colors
        // and margins from the adapter state.
        adapter.notifyDataSetChanged();
    }
}
