/*
 * When LiveMakeUtils reports success for an item sent by startLiveMake, the fragment's schedule
 * adapter is reloaded so the list is redrawn.
 */
package com.video.lizhi.home.feed;

import com.video.lizhi.utils.LiveMakeUtils;

class LiveMakeCallback implements LiveMakeUtils.LiveMackCall {
    final TvLiveFragment fragment;

    LiveMakeCallback(TvLiveFragment tvLiveFragment) {
        this.fragment = tvLiveFragment;
    }

    @Override
    public void succeed() {
        this.fragment.adapter.reloadMakeLive();
    }
}
