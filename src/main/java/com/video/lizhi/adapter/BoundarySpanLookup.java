/*
 * Grid span rule: one column before a boundary position, a fixed span from it on.
 */
package com.video.lizhi.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

class BoundarySpanLookup extends GridLayoutManager.SpanSizeLookup {
    final ThemeAdapter adapter;
    final int boundary;
    final int span;

    BoundarySpanLookup(ThemeAdapter adapter, int boundary, int span) {
        this.adapter = adapter;
        this.boundary = boundary;
        this.span = span;
    }

    @Override
    public int getSpanSize(int position) {
        // Boundary 2, span 3: positions 0 and 1 take 1, position 2 onward takes 3.
        return position >= this.boundary ? this.span : 1;
    }
}
