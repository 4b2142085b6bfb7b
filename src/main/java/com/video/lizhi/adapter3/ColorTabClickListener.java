/*
 * Row click handler for PichAdapter: it reports the tapped position to the adapter's listener,
 * stores it as selectedPosition, colors this row's number text and then rebinds every row.
 */
package com.video.lizhi.adapter3;

import android.graphics.Color;
import android.view.View;

 class ColorTabClickListener implements View.OnClickListener {
    final PichAdapter owner;
    final int position;
    final PichAdapter.PichViewHolder holder;

    ColorTabClickListener(PichAdapter owner, int position, PichAdapter.PichViewHolder vh) {
        this.owner = owner;
        this.position = position;
        this.holder = vh;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemSelected(position);
        owner.selectedPosition = position;
        holder.numberText.setTextColor(Color.parseColor("#557CE7"));
        // The full rebind lets the adapter's own bind code restyle each row against the new
        // selectedPosition.
        owner.notifyDataSetChanged();
    }
}
