/*
 * Forwards a tap on a hot-word row to the adapter's WordClickListener, passing the title stored at
 * the captured position in the adapter's list.
 */
package com.video.lizhi.future.search.adapter;

import android.view.View;

class RankItemClickListener implements View.OnClickListener {
    final RankAdapter adapter;
    final int position ;

    RankItemClickListener(RankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.listener.onWordClick(adapter.items.get(position).getTitle());
    }
}
