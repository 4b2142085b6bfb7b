/*
 * Tap on a range row: it records the row as the adapter's selectedIndex and colors it at once. It
 * then rebinds all rows so the previous highlight clears, and reports the position to the
 * adapter's callback.
 */
package com.video.lizhi.episode.popup;

import android.graphics.Color;
import android.view.View;

class TitleClickListener implements View.OnClickListener{

    final RangeTitleAdapter.RangeViewHolder holder;

    final RangeTitleAdapter adapter;

    final int position;

    TitleClickListener(RangeTitleAdapter adapter, int position, RangeTitleAdapter.RangeViewHolder holder) {

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        holder.textView.setTextColor(Color.parseColor("#557CE7"));
        adapter.notifyDataSetChanged();
        adapter.callback.select(position);
    }
}
