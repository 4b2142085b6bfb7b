package com.video.lizhi.future.user.activity;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * Set for link_type "2": the post links to a title in the app, the one of its news_id (link_title
 * is its name). Opens that title's detail screen.
 */
class VideoLinkClickListener implements View.OnClickListener {
    final ForumDetailCallback detailCallback;
    final ForumRecordListInfo info;

    VideoLinkClickListener(ForumDetailCallback detailCallback, ForumRecordListInfo info) {
        this.detailCallback = detailCallback;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Same event as the other link types; the jump-type value marks the video path.
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("跳转方式", "视频跳转");
        UMUpLog.upLog(detailCallback.activity, "click_link_url", map1);
        TVParticularsActivity.instens(detailCallback.activity, info.getNews_id());
    }
}
