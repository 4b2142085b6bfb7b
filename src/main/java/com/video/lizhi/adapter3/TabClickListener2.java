/*
 * Handles a tap on a source row: it reports the position to the adapter's select listener, stores
 * it as the selected index and refreshes the list.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.R;

class TabClickListener2 implements View.OnClickListener {

    int position;
    SourceAdapter.SourceViewHolder holder;
    SourceAdapter adapter;
    TabClickListener2(SourceAdapter adapter, int position, SourceAdapter.SourceViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectListener.select(position);
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        // Sets the tapped row's red background immediately, before the pending rebind runs.
        holder.backgroundView.setBackgroundResource(R.drawable.sources_item_bg_red);
    }
}
