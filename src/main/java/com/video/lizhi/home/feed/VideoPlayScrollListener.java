/*
 * On each scroll-state change, stops the player and clears the adapter's playing item once the
 * relevant item leaves the visible range. The playing index is tested first; the selected index
 * gets the same range test only when nothing is playing (-1) or the playing item is still visible.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;

class VideoPlayScrollListener implements WrapRecyclerView.OnStateChangeListener {
    final ShortMovieListFragment owner;

    VideoPlayScrollListener(ShortMovieListFragment fragment) {
        owner = fragment;
    }


    @Override
    public void onStateChanged(int newState) {
        int firstVisibleItem = owner.linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = owner.linearLayoutManager.findLastVisibleItemPosition();
        // Example: with items 3 to 6 visible, a playing index of 8 stops playback here; with
        // playing index 5 and selected index 1, the second branch stops it instead.
        if (owner.vodPlayer != null && owner.adapter.getPlayingIndex() != -1 && (owner.adapter.getPlayingIndex() < firstVisibleItem || owner.adapter.getPlayingIndex() > lastVisibleItem)) {
            // 正在播放的条目已移出可视区域，停止播放
            AppLogger.info("暂停" + owner.adapter.getPlayingIndex());
            if (owner.vodPlayer.isPlaying()) {
                AppLogger.debug("暂停11111");
                owner.vodPlayer.setVodListener(null);
                owner.vodPlayer.stopPlay(false);
            }
            if (owner.adapter != null) {
                owner.adapter.resetPlayingItem();
            }
        } else if (owner.vodPlayer != null && (owner.adapter.getSelectedIndex() < firstVisibleItem || owner.adapter.getSelectedIndex() > lastVisibleItem)) {
            if (owner.vodPlayer.isPlaying()) {
                owner.vodPlayer.setVodListener(null);
                owner.vodPlayer.stopPlay(false);
            }
            if (owner.adapter != null) {
                owner.adapter.resetPlayingItem();
            }
        }
    }
}
