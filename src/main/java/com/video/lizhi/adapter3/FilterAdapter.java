/*
 * Shows one horizontal row of choices per FilterBean, each row being its own RecyclerView driven
 * by a HeaderAdapter over the bean's values. On bind, a row's starting highlight comes from the
 * matching field of the SkipListBean, matched by the bean's name, when a skip bean is given;
 * otherwise it is index 0. Taps go to one of four small listeners that share this adapter's
 * selectedFilter and selectedValue and report name and value to FilterSelectListener. Binding runs
 * again on scroll and refresh, so the stored pick is re-applied at the end of each bind.
 */
package com.video.lizhi.adapter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.AppUtils;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.FilterBean;
import com.video.lizhi.server.entry.SkipListBean;

import java.util.ArrayList;

public class FilterAdapter extends com.nextjoy.library.widget.recycle.BaseRecyclerAdapter<FilterAdapter.FilterHolder, FilterBean> {
    private Context context;
    /**
     * Gets the field name and chosen value. The click listeners in this package read it directly.
     */
    FilterSelectListener listener;
    /**
     * Index of the picked value inside the row named by selectedFilter. It is -1 until the first
     * tap.
     */
    int selectedValue = -1;
    /**
     * Adapter position of the row holding the last pick. At -1 no row matches it, so early binds
     * keep their preselection.
     */
    int selectedFilter = -1;
    private SkipListBean skipBean;
    private final int displayMode;

    public FilterAdapter(Context context, ArrayList<FilterBean> list, SkipListBean skipListBean, FilterSelectListener listener) {
        super(list);
        this.context = context;
        this.listener = listener;
        this.skipBean = skipListBean;
        displayMode = AppUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, @SuppressLint("RecyclerView") int viewPosition, FilterBean item) {
        // A null bean returns early and leaves the holder as it was, so a recycled row keeps its
        // previous content.
        if (item == null) {
            return;
        }
        // A new layout manager and HeaderAdapter are built on every bind, so each row's inner
        // state is rebuilt from the bean and the skip bean each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);

        // preselect the value the skip bean carries for this filter
        if (skipBean != null) {
            if (TextUtils.equals(item.getName(), "base")) {
                // indexOf finds the skip bean's value among the row's values. For example, values
                // [all, tv, film] with base "film" give 2. A value not in the list gives -1, which
                // is passed on unchanged.
                int index = item.getValues().indexOf(skipBean.getBase());
                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), index);
                holder.recyclerView.setAdapter(headerAdapter);
                // Brings the preselected value into view inside the horizontal row.
                holder.recyclerView.smoothScrollToPosition(index);

                headerAdapter.setOnItemClickListener(new DefaultFilterClickListener(this, viewPosition, headerAdapter, item));
            } else if (TextUtils.equals(item.getName(), "type")) {
                int index = item.getValues().indexOf(skipBean.getType());
                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), index);
                holder.recyclerView.setAdapter(headerAdapter);
                holder.recyclerView.smoothScrollToPosition(index);
                headerAdapter.setOnItemClickListener(new DefaultFilterClickListener(this, viewPosition, headerAdapter, item));
            } else if (TextUtils.equals(item.getName(), "area")) {
                int index = item.getValues().indexOf(skipBean.getArea());
                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), index);
                holder.recyclerView.setAdapter(headerAdapter);
                holder.recyclerView.smoothScrollToPosition(index);
                headerAdapter.setOnItemClickListener(new DefaultFilterClickListener(this, viewPosition, headerAdapter, item));
            } else if (TextUtils.equals(item.getName(), "pubdate")) {
                int index = item.getValues().indexOf(skipBean.getPubdate());
                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), index);
                holder.recyclerView.setAdapter(headerAdapter);
                holder.recyclerView.smoothScrollToPosition(index);
                headerAdapter.setOnItemClickListener(new DefaultFilterClickListener(this, viewPosition, headerAdapter, item));
            } else if (TextUtils.equals(item.getName(), "cat")) {
                int index = item.getValues().indexOf(skipBean.getCat());
                // Only the 'cat' row maps a missing value to the first entry, so it starts at 0
                // rather than -1.
                if (index == -1) {
                    index = 0;
                }

                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), index);
                holder.recyclerView.setAdapter(headerAdapter);
                holder.recyclerView.smoothScrollToPosition(index);
                headerAdapter.setOnItemClickListener(new CatFilterClickListener(this, viewPosition, headerAdapter, item));
            } else if (TextUtils.equals(item.getName(), "course")) {
                int index = item.getValues().indexOf(skipBean.getCourse());
                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), index);
                holder.recyclerView.setAdapter(headerAdapter);
                holder.recyclerView.smoothScrollToPosition(index);
                headerAdapter.setOnItemClickListener(new CourseFilterClickListener(this, viewPosition, headerAdapter, item));
            } else {
                // A name outside the six known fields ignores the skip bean and starts at the
                // first value.
                HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), 0);
                holder.recyclerView.setAdapter(headerAdapter);
                holder.recyclerView.smoothScrollToPosition(0);
                headerAdapter.setOnItemClickListener(new DefaultFilterClickListener(this, viewPosition, headerAdapter, item));
            }
        } else {
            // With no skip bean, every row starts at its first value and uses
            // NullFilterClickListener.
            HeaderAdapter headerAdapter = new HeaderAdapter(context, item.getValues(), 0);
            holder.recyclerView.setAdapter(headerAdapter);
            holder.recyclerView.smoothScrollToPosition(0);
            headerAdapter.setOnItemClickListener(new NullFilterClickListener(this, viewPosition, headerAdapter, item));
        }
        // A row rebound after the user's pick keeps that pick highlighted.
        if (viewPosition == selectedFilter) {
            ((HeaderAdapter) holder.recyclerView.getAdapter()).setSelectedPosition(selectedValue);
        }
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_header_item, null));
    }

    public static class FilterHolder extends com.nextjoy.library.widget.recycle.BaseRecyclerAdapter.BaseViewHolder {
        private final WrapRecyclerView recyclerView;

        public FilterHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerview);
        }
    }

    /**
     * Implemented by the screen that owns the filters. It is called once per changed pick with the
     * bean's name and the chosen value string.
     */
    public interface FilterSelectListener {
        void onFilterSelected(String field, String value);
    }

}
