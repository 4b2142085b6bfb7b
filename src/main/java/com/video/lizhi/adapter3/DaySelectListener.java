/*
 * Handles a tap on one ChaseDayAdapter row. It records the row as the adapter's selection, reports
 * it, recolors the tapped row at once and then rebinds the whole list so the previously selected
 * row returns to its unselected style.
 */
package com.video.lizhi.adapter3;

import android.graphics.Color;
import android.view.View;

import com.video.lizhi.R;

class DaySelectListener implements View.OnClickListener {
    final ChaseDayAdapter adapter;
    final int position;
    final ChaseDayAdapter.DayViewHolder holder;

    DaySelectListener(ChaseDayAdapter chaDay, int pos, ChaseDayAdapter.DayViewHolder hold) {
        adapter = chaDay;
        position = pos;
        holder = hold;
    }

    /**
     * The order matters. selectedDay is written before notifyDataSetChanged, so the rebind
     * highlights this row. The callback runs before the recolor, so it sees the new selectedDay
     * already set.
     */
    public void onClick(View v) {
        adapter.selectedDay = position;
        adapter.callback.onDaySelected(position);
        holder.dayText.setTextColor(Color.parseColor("#3B7DEB"));
        holder.weekText.setTextColor(Color.parseColor("#3B7DEB"));
        holder.rootView.setBackgroundResource(R.drawable.zhui_time_bg);
        adapter.notifyDataSetChanged();
    }
}
