/*
 * Reloads NineShowFragment's room list from its first page and shows the loading state while the
 * request runs.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_NineShow;

class RoomRefreshClickListener implements View.OnClickListener {


    RoomRefreshClickListener(NineShowFragment fragment) {
        this.fragment = fragment;
    }

    private final NineShowFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.stateHelper.showLoading();
        // Resetting to page 1 restarts paging, so the reply is handled as a fresh first page.
        fragment.page = 1;
        API_NineShow.ins().getNsRoomVideoList(fragment.logTag, fragment.page, fragment.responseHandler);
    }
}
