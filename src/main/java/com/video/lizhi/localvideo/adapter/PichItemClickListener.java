/*
 * Forwards a tap on a local video row to the adapter's PichItemListener, passing the item at the
 * position captured when the row was bound.
 */
package com.video.lizhi.localvideo.adapter;

import android.view.View;

class PichItemClickListener implements View.OnClickListener {

    final PichAdapter adapter;

    final int position;

    PichItemClickListener(PichAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is fetched from the adapter's list when the tap happens, not when the row was
        // bound.
        adapter.listener.onItemClick(adapter.items.get(position));
    }
}
