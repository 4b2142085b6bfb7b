/*
 * Grid span lookup: positions before fullSpanPosition take one span, and positions from it onward
 * take fullSpanSize spans.
 */
package com.video.lizhi.adapter3;

import androidx.recyclerview.widget.GridLayoutManager;

class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {

    final int fullSpanPosition;
    final int fullSpanSize;
    final VideoThmeStyleAdapter this_adapter;

    FullSpanLookup(VideoThmeStyleAdapter this_adapter, int fullSpanPosition, int fullSpanSize) {
        this.this_adapter = this_adapter;
        this.fullSpanPosition = fullSpanPosition;
        this.fullSpanSize = fullSpanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // With fullSpanPosition 6 and fullSpanSize 3, positions 0 to 5 return 1 and position 6
        // onward returns 3.
        return position >= fullSpanPosition ? fullSpanSize : 1;
    }
}
