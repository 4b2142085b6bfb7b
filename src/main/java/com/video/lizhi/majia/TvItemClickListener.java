/*
 * Opens the detail screen for a tapped grid cell, passing that item's tv_id.
 */
package com.video.lizhi.majia;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.future.video.activity.TVNotVideoActivity;

class TvItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final TvCategoryFragment fragment;

    TvItemClickListener(TvCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // The click position indexes the fragment's items list directly, so positions must match
        // the adapter's data order.
        TVNotVideoActivity.startActivity(this.fragment.getActivity(), this.fragment.items.get(position).getTv_id());
    }
}
