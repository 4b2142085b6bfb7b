/*
 * Retry action for the empty view: shows loading again and requests page 0, so HotListCallback
 * clears and refills hotList.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_NineShow;

class NineShowRetryListener implements View.OnClickListener {
    final NineShowListFragment owner;

    NineShowRetryListener(NineShowListFragment fragment) {
        owner = fragment;
    }


    @Override
    public void onClick(View v) {
        owner.emptyView.showLoading();
        owner.page = 0;
        API_NineShow.ins().getNsRoomHotList(owner.tag, owner.page, owner.hotListCallback);
    }
}
