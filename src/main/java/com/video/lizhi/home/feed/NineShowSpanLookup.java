/*
 * Sets span sizes for the two-column grid. The position equal to items.size() spans 2 and all
 * other positions span 1. Example: with 7 rooms, position 7 spans 2.
 */
package com.video.lizhi.home.feed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

class NineShowSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final NineShowFragment fragment;

    NineShowSpanLookup(NineShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        this.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        return this.fragment.items.size() == position ? 2 : 1;
    }
}
