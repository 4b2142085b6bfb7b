/*
 * Handles taps in the 'course' filter row of FilterAdapter. It stores the row and value on the
 * shared FilterAdapter, moves the HeaderAdapter highlight, and passes the field name and chosen
 * value to FilterSelectListener.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.server.entry.FilterBean;

class CourseFilterClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final FilterAdapter filterAdapter;
    final int position;
    final com.video.lizhi.adapter3.HeaderAdapter adapter;
    final FilterBean bean;

    CourseFilterClickListener(FilterAdapter filterAdapter, int position, com.video.lizhi.adapter3.HeaderAdapter adapter, FilterBean bean) {
        this.filterAdapter = filterAdapter;
        this.position = position;
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View view, int index, long j) {
        // Both indices must match to count as a repeat. Picking the same value index in a
        // different row still fires, because selectedFilter differs.
        if (filterAdapter.selectedFilter != position || filterAdapter.selectedValue != index) {
            filterAdapter.selectedFilter = position;
            filterAdapter.selectedValue = index;
            adapter.setSelectedPosition(index);
            filterAdapter.listener.onFilterSelected(bean.getName(), bean.getValues().get(index));
        }
    }
}
