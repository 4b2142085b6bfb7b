/*
 * Acts on a tap on a TV schedule row by the row's now value. "0" and "1" set the adapter's
 * selection state, report the tap as a selection or a long click, and redraw all rows. "2" only
 * reports a click together with the bean. Other values do nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.server.entry.TvListBean;

class TvItemClickListener implements View.OnClickListener {

    final LiveTimerAdapter adapter;
    final TvListBean tv;
    final int position;

    TvItemClickListener(LiveTimerAdapter adapter, TvListBean tv, int position) {
        this.adapter = adapter;
        this.tv = tv;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        switch (tv.getNow()) {
            case "0":
                adapter.selectionMode = false;
                adapter.selectedPosition = position;
                adapter.listener.onItemSelected(position);
                // notifyDataSetChanged rebinds every row, so the previously selected row is
                // redrawn too.
                adapter.notifyDataSetChanged();
                break;
            case "1":

                adapter.selectionMode = true;
                adapter.selectedPosition = position;
                adapter.listener.onItemLongClick(position);
                adapter.notifyDataSetChanged();
                break;
            case "2":
                // No selection state changes and no refresh happens for this case.
                adapter.listener.onItemClick(position, tv);
                break;
        }
    }
}
