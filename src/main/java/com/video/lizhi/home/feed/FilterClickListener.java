/*
 * Click handler that shows AllVideoFragment's loading state and requests the filter list for its
 * category, with the result going to videoFilterCallback.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_GameVideo;

class FilterClickListener implements View.OnClickListener {
    final AllVideoFragment fragment;

    FilterClickListener(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.emptyView.showLoading();
        API_GameVideo.ins().getVideoFilterList(this.fragment.category, this.fragment.videoFilterCallback);
    }
}
