/*
 * Opens the video detail screen for a history entry. When no user is logged in, it also passes the
 * entry's pl_id and current values. When a user is logged in, it passes only the news id.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.logic.UserManager;

class VideoDetailClickListener implements View.OnClickListener {
    final HistoryCenterAdapter adapter;
    final VideoModel video;

    VideoDetailClickListener(HistoryCenterAdapter adapter, VideoModel video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.ins().isLogin()) {
            TVParticularsActivity.instens(adapter.context, video.getNews_id(), video.getPl_id(), video.getCurrent());
        } else {
            TVParticularsActivity.instens(adapter.context, video.getNews_id());
        }
    }
}
