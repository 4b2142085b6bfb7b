/*
 * Forwards a long press to the adapter's OnItemLongClickListener with the holder's layout position
 * at press time. The callback's boolean result tells the view whether the long press was consumed.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final BaseRecycleAdapter adapter;
    final BaseViewHolder holder;

    ItemLongClickListener(BaseRecycleAdapter _adapter, BaseViewHolder _holder) {
        adapter = _adapter;
        holder = _holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getLayoutPosition();
        return adapter.getOnItemLongClickListener().onItemLongClick(adapter, v, position);
    }
}
