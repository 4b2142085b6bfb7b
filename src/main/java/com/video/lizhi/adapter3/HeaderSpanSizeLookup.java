/*
 * Grid positions below the threshold take one span each, and positions at or past it take the full
 * span count. With threshold 6 and spanCount 3, items 0 to 5 fill two rows of three, and each item
 * from 6 onward takes a whole row.
 */
package com.video.lizhi.adapter3;

import androidx.recyclerview.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoThemeStyleAdapter adapter;
    final int threshold;
    final int spanCount;

    HeaderSpanSizeLookup(VideoThemeStyleAdapter videothemestyleadapter, int i, int j) {
        adapter = videothemestyleadapter;
        threshold = i;
        spanCount = j;
    }

    @Override
    public int getSpanSize(int i) {
        if (i >= threshold) {
            return spanCount;
        }
        return 1;
    }
}
