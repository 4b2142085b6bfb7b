/*
 * Retry action for CommunityListFragment: it shows the loading state, resets page to 1 and
 * requests the first sound-room page through the fragment's own callback.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_NineShow;

class SoundRetryListener implements View.OnClickListener {
    final CommunityListFragment fragment;

    SoundRetryListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.emptyView.showLoading();
        this.fragment.page = 1;
        API_NineShow.ins().getNsRoomSoundList(this.fragment.tag, this.fragment.page, this.fragment.requestCallback);
    }
}
