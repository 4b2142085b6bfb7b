/*
 * Handles a click on one value of a filter row. It records the chosen row and value index in the
 * owning FilterAdapter, moves the row's highlight, and hands the filter name and chosen value
 * string to the adapter's listener.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.server.entry.FilterBean;

class FilterItemListener implements BaseRecyclerAdapter.OnItemClickListener {
    final FilterAdapter owner;
    final int position;
    final HeaderAdapter listener;
    final FilterBean bean;

    FilterItemListener(FilterAdapter owner, int position, HeaderAdapter listener, FilterBean bean) {
        this.owner = owner;
        this.position = position;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View view, int valueIndex, long id) {
        // Clicking the value already selected in the same row does nothing, so one choice is
        // reported only once.
        if (this.owner.selectedFilter != this.position || this.owner.selectedValue != valueIndex) {
            this.owner.selectedFilter = this.position;
            this.owner.selectedValue = valueIndex;
            this.listener.setSelectedPosition(valueIndex);
            // Notify the listener about the change
            this.owner.listener.onFilterSelected(this.bean.getName(), (String)this.bean.getValues().get(valueIndex));
        }
    }
}
