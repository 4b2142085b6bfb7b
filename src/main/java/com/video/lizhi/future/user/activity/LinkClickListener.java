/*
 * When the link row is tapped, logs a click_link_url event marked as an external-link jump, then
 * opens the post's link in the web view screen. The title and URL come from the info captured when
 * the detail response was bound.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.video.lizhi.future.video.activity.MyVideoPlayActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

/**
 * 外链点击监听
 */
class LinkClickListener implements View.OnClickListener {
    final ForumDetailCallback detailCallback;
    final ForumRecordListInfo info;

    LinkClickListener(ForumDetailCallback detailCallback, ForumRecordListInfo info) {
        this.detailCallback = detailCallback;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("跳转方式", "外链跳转");
        UMUpLog.upLog(detailCallback.activity, "click_link_url", map1);
        MyVideoPlayActivity.startVideoWebView(detailCallback.activity, info.getLink_title(), info.getLink_url());
    }
}
