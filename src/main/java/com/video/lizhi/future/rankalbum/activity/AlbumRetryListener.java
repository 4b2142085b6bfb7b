/*
 * Retry handler for the empty view's error button: shows loading again and re-requests page 1,
 * which makes the shared callback replace the list.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.view.View;

import com.video.lizhi.server.api.API_Album;

class AlbumRetryListener implements View.OnClickListener {
    final /* synthetic */ AlbumDetailActivity activity;

    AlbumRetryListener(AlbumDetailActivity this$0) {
        activity = this$0;
    }

    public void onClick(View view) {
        this.activity.emptyLayout.showLoading();
        this.activity.pager = 1;
        API_Album.ins().getAlbumDetail(this.activity.TAG, this.activity.pager, this.activity.speccial_id, this.activity.dataCallBack);
    }
}
