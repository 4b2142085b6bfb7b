/*
 * Span sizes for SearchItemDateActivity's grid. Positions below the size of mVideoThmeStyleModels
 * take one column, and later positions span 3. For example, with 9 models, position 9 fills the
 * whole row.
 */
package com.video.lizhi.future.search;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

class SearchItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    final SearchItemDateActivity activity;
    SearchItemSpanSizeLookup(SearchItemDateActivity a) {
        this.activity = a;
    }

    @Override
    public int getSpanSize(int position) {
        activity.rv_community.setItemAnimator(new DefaultItemAnimator());

        if (activity.mVideoThmeStyleModels.size() <= position) {
            return 3;
        } else {
            return 1;
        }
    }
}
