/*
 * Re-sends the video tab type request, using the tag and tab-list callback of the fragment reached
 * through its VideoTabCallback.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_GameVideo;

class RetryVideoTabClickListener implements View.OnClickListener {
    final VideoTabCallback holder;

    RetryVideoTabClickListener(VideoTabCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        API_GameVideo.ins().getVideoTabListType(holder.fragment.tag, holder.fragment.tabListCallback);
    }
}
