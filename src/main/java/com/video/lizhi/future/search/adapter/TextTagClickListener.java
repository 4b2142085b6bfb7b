/*
 * Handles a label tap. It reports the position to the adapter's onSelect callback, highlights the
 * tapped row at once and records it as the adapter's selection. It then rebinds every row, so only
 * this one stays highlighted.
 */
package com.video.lizhi.future.search.adapter;

import android.graphics.Color;
import android.view.View;

class TextTagClickListener implements View.OnClickListener {
    final TextTagAdapter adapter;
    final int position ;
    final TextTagAdapter.TextTagViewHolder holder;

    TextTagClickListener(TextTagAdapter adapter, int position, TextTagAdapter.TextTagViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onSelect(position);
        holder.selectView.setVisibility(View.VISIBLE);
        holder.titleText.setTextColor(Color.parseColor("#567CE7"));
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
