/*
 * When the play button is tapped, logs an enter_qiupian_play event, then opens the detail screen
 * for the post's linked video. The news id comes from the info captured when the detail response
 * was bound.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * 视频点击监听
 */
class VideoClickListener implements View.OnClickListener {
    final ForumDetailCallback detailCallback;
    final ForumRecordListInfo info;

    VideoClickListener(ForumDetailCallback detailCallback, ForumRecordListInfo info) {
        this.detailCallback = detailCallback;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "看正片2");
        UMUpLog.upLog(detailCallback.activity, "enter_qiupian_play", map);
        TVParticularsActivity.instens(detailCallback.activity, info.getNews_id());
    }
}
