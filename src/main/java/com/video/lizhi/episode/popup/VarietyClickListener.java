/*
 * Applies a tap in the episode picker: it highlights the tapped number at once, stores the
 * absolute episode index as the adapter's selection, reports it to the SelectListener, rebinds all
 * rows and closes the popup if it is open.
 */
package com.video.lizhi.episode.popup;

import android.graphics.Color;
import android.view.View;

class VarietyClickListener implements View.OnClickListener {
    final VarietyAdapter.VarietyViewHolder holder;
    final int position;
    final VarietyAdapter adapter;

    VarietyClickListener(VarietyAdapter adapter, VarietyAdapter.VarietyViewHolder holder, int position) {
        this.adapter = adapter ;
        this.holder = holder ;
        this.position = position ;
    }

    @Override
    public void onClick(View v) {
        holder.numberText.setTextColor(Color.parseColor("#557CE7"));
        if (adapter.groupIndex == -1) {
            adapter.selected = position;
            adapter.selectListener.select(position);
        } else {
            // Adds the page offset: row 4 on page 1 becomes episode index 54.
            adapter.selected = position + adapter.groupIndex*50 ;
            adapter.selectListener.select(position + adapter.groupIndex*50);
        }
        adapter.notifyDataSetChanged();
        if (adapter.popup.isShowing())
            adapter.popup.dismiss();
    }
}
