package com.video.lizhi.majia;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid has 2 spans: data items take one each, sitting two per row.
 */
class TvSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final TvCategoryFragment fragment;

    TvSpanSizeLookup(TvCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // This runs on every span lookup, so each layout pass installs a fresh item animator.
        this.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Rows past the data items take the full width of the grid
        if (position >= this.fragment.items.size()) {
            return 2;
        }
        return 1;
    }
}
