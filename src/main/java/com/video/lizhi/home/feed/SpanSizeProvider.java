/*
 * Span sizes for AllVideoFragment's three-column grid. Positions 0 and videoList.size() + 1 take
 * the full row, ordinary video positions take one column, and some items with showType 120 take
 * the full row.
 */
package com.video.lizhi.home.feed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    final AllVideoFragment fragment;

    SpanSizeProvider(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        this.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (position != 0 && position != this.fragment.videoList.size() + 1) {
            // Position p maps to videoList item p - 1, but the showType check covers only p from 2
            // to size - 1. With 10 videos, positions 2 to 9 can widen to 3, while positions 1 and
            // 10 stay at 1.
            if (position > 1 && position < this.fragment.videoList.size() && this.fragment.videoList.get(position - 1).getShowType() == 120) {
                return 3;
            } else {
                // Positions past size + 1 also take the full row.
                return position >= 1 && position <= this.fragment.videoList.size() ? 1 : 3;
            }
        } else {
            return 3;
        }
    }
}
