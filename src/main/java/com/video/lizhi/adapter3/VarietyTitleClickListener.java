package com.video.lizhi.adapter3;

import android.graphics.Color;
import android.view.View;

/**
 * Handles a tap on a title in the plain layout of VarietyPichAdapter. It reports the position to
 * the select callback, stores it as selectedPosition, recolours the tapped title straight away,
 * and rebinds all rows so the previous title loses its highlight.
 */
class VarietyTitleClickListener implements View.OnClickListener {
    final VarietyPichAdapter outer;
    final int position;
    final VarietyPichAdapter.VarietyViewHolder holder;

    VarietyTitleClickListener(VarietyPichAdapter outer, int position, VarietyPichAdapter.VarietyViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        outer.selectListener.onItemSelected(position);
        outer.selectedPosition = position;
        // The immediate recolour is redone by the rebind that follows, which applies the same
        // colour to the selected row.
        holder.titleText.setTextColor(Color.parseColor("#DA0F38"));
        outer.notifyDataSetChanged();
    }
}
