/*
 * Forwards a tap on an item view to the adapter's OnItemClickListener with the holder's layout
 * position, which is read at tap time rather than when the listener was attached.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseRecycleAdapter adapter;
    final BaseViewHolder holder;

    ItemClickListener(BaseRecycleAdapter _adapter, BaseViewHolder _holder) {
        adapter = _adapter;
        holder = _holder;
    }

    @Override
    public void onClick(View v) {
        int    position = holder.getLayoutPosition();
        adapter.getOnItemClickListener().onItemClick(adapter, v, position);
    }
}
