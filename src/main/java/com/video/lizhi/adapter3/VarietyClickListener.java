/*
 * Handles a tap on a cell in the variety layout. It tells the select callback the position, stores
 * it as selectedPosition, colours the tapped description at once, then rebinds all rows so the old
 * highlight clears.
 */
package com.video.lizhi.adapter3;

import android.graphics.Color;
import android.view.View;

class VarietyClickListener implements View.OnClickListener {
    final VarietyPichAdapter outer;
    final int position;
    final VarietyPichAdapter.VarietyViewHolder holder;

    VarietyClickListener(VarietyPichAdapter outer, int position, VarietyPichAdapter.VarietyViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before selectedPosition changes, so it is not told which item was
        // previously selected.
        outer.selectListener.onItemSelected(position);
        outer.selectedPosition = position;
        holder.descText.setTextColor(Color.parseColor("#DA0F38"));
        outer.notifyDataSetChanged();
    }
}
