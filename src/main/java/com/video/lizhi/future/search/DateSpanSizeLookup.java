/*
 * Span sizes for a three-column grid tied to SearchDateFragment2. Positions below the size of the
 * fragment's styleModels take one column, and any later position spans all 3.
 */
package com.video.lizhi.future.search;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

class DateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {


    final SearchDateFragment2 parent;

    DateSpanSizeLookup(SearchDateFragment2 parent) {
        this.parent = parent;
    }

    @Override
    public int getSpanSize(int i) {
        parent.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (parent.styleModels.size() <= i) {
            return 3;
        }
        return 1;
    }
}
