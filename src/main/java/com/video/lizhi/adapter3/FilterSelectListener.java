/*
 * Item click handler for one filter row of FilterAdapter: the captured position is the row and the
 * clicked index the value; a new pair is stored in the adapter, pushed to the HeaderAdapter and
 * reported by filter name and chosen value.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.server.entry.FilterBean;

class FilterSelectListener implements BaseRecyclerAdapter.OnItemClickListener {
    final FilterAdapter owner;
    final FilterBean filter;
    final HeaderAdapter callback;
    final int position;
    FilterSelectListener(FilterAdapter owner,int position, HeaderAdapter callback , FilterBean filter) {
        this.owner = owner;
        this.position = position;
        this.callback = callback;
        this.filter = filter;
    }

    @Override
    public void onItemClick(View view, int position1, long id) {
        // Repeat clicks do nothing, e.g. with (row 2, value 1) stored, a click on value 1 of row 2
        // is ignored but value 3 goes through.
        if (owner.selectedFilter != position | owner.selectedValue != position1) {
            owner.selectedFilter = position;
            owner.selectedValue = position1;
            callback.setSelectedPosition(position1);
            owner.listener.onFilterSelected(filter.getName(), filter.getValues().get(position1));
        }
    }
}
