/*
 * When a filter value is clicked, stores the row and value index on FilterAdapter, updates the
 * row's highlight, and reports the filter name with the picked value to the owner's listener.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.server.entry.FilterBean;

class FilterValueListener implements BaseRecyclerAdapter.OnItemClickListener {
    final FilterAdapter owner;
    final int position;
    final HeaderAdapter listener;
    final FilterBean bean;

    FilterValueListener(FilterAdapter owner, int position, HeaderAdapter listener, FilterBean bean) {
        this.owner = owner;
        this.position = position;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View view, int valueIndex, long id) {
        // The listener is called only when the row or the value index differs from what is stored.
        if (this.owner.selectedFilter != this.position || this.owner.selectedValue != valueIndex) {
            this.owner.selectedFilter = this.position;
            this.owner.selectedValue = valueIndex;
            this.listener.setSelectedPosition(valueIndex);
            // valueIndex must be within getValues(), and the element is cast to String.
            this.owner.listener.onFilterSelected(this.bean.getName(), (String) this.bean.getValues().get(valueIndex));
        }
    }
}
