/*
 * Sizes the cells of NineShowListFragment's two-column grid: each room takes one column, and the
 * position equal to hotList.size(), just past the last room, spans both columns.
 */
package com.video.lizhi.home.feed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

class HotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final NineShowListFragment owner;

    HotSpanSizeLookup(NineShowListFragment fragment) {
        owner = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        owner.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (owner.hotList.size() == position) {
            return 2;
        } else {
            return 1;
        }
    }
}
