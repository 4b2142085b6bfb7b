/*
 * Opens the comment list screen for a forum record's id. Before opening, it logs an
 * "enter_qiupian_detail" analytics event tagged with the record type. ForumRecordAdapter attaches
 * it to each row's details text.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.future.user.activity.ForumComentListActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ForumDetailClickListener implements View.OnClickListener {
    final ForumRecordAdapter adapter;
    final ForumRecordListInfo info;

    ForumDetailClickListener(ForumRecordAdapter adapter, ForumRecordListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> showType = new HashMap<>();
        showType.put("type", "求片记录");
        UMUpLog.upLog(adapter.context, "enter_qiupian_detail", showType);
        ForumComentListActivity.start(adapter.context, info.getId());
    }
}
