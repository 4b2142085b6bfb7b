/*
 * Retry click for the live list: shows loading and re-requests the list with the fragment's
 * parentId, or "0" when it is empty, answering to liveListHandler.
 */
package com.video.lizhi.home.feed;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.server.api.API_Live;

class LiveRefreshClickListener implements View.OnClickListener{
        final TvLiveFragment2 owner;

        LiveRefreshClickListener(TvLiveFragment2 fragment) {
            this.owner = fragment;
        }

        @Override
        public void onClick(View view) {
            this.owner.stateHelper.showLoading();
            API_Live.ins().getLiveList("TVLiveFragment", TextUtils.isEmpty(this.owner.parentId) ? "0" : this.owner.parentId, this.owner.liveListHandler);
        }
    }
