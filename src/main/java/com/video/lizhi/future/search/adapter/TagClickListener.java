/*
 * Handles a tab tap. It notifies the adapter's listener first, paints the tapped row as selected
 * at once, and stores the position as the new selection. It then rebinds all rows, so the
 * previously selected one loses its highlight.
 */
package com.video.lizhi.future.search.adapter;

import android.graphics.Color;
import android.view.View;

class TagClickListener implements View.OnClickListener {
    final TagAdapter adapter;
    final int position ;
    final TagAdapter.TagViewHolder holder;

    TagClickListener(TagAdapter adapter, int position, TagAdapter.TagViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.select(position);
        holder.selectView.setVisibility(View.VISIBLE);
        holder.titleText.setTextColor(Color.parseColor("#567CE7"));
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
