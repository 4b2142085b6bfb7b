/*
 * Routes timer list events to TvLiveFragment. A click starts the live item for its bean, while
 * select and long press both turn on autoPlay and play that position.
 */
package com.video.lizhi.home.feed;

import com.video.lizhi.server.entry.TvListBean;
import com.video.lizhi.adapter3.LiveTimerAdapter;

class TvListSelectListener implements LiveTimerAdapter.OnTimerItemListener {
    final TvLiveFragment fragment;

    TvListSelectListener(TvLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, TvListBean bean) {
        fragment.startLiveMake(bean);
    }

    @Override
    public void onItemSelected(int position) {
        fragment.autoPlay = true;
        fragment.playItem(position);
    }

    @Override
    public void onItemLongClick(int position) {
        fragment.autoPlay = true;
        fragment.playItem(position);
    }
}
