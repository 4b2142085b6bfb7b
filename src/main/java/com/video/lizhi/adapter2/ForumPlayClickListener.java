/*
 * Opens the video detail screen for a forum record's news id. Before opening, it logs an
 * "enter_qiupian_play" analytics event. ForumRecordAdapter attaches it to the play area, which is
 * visible only for records with status "2".
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ForumPlayClickListener implements View.OnClickListener {
    final ForumRecordAdapter adapter;
    final ForumRecordListInfo info;

    ForumPlayClickListener(ForumRecordAdapter adapter, ForumRecordListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> showType = new HashMap<>();
        showType.put("type", "看正片1");
        UMUpLog.upLog(adapter.context, "enter_qiupian_play", showType);
        TVParticularsActivity.instens(adapter.context, info.getNews_id());
    }
}
