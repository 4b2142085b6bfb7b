/*
 * Handles a tap on a forum post row. It increments that post's read count in the adapter's list,
 * redraws, logs an "enter_qiupian_detail" event tagged with the community type, then opens the
 * post's comment list.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.future.user.activity.ForumComentListActivity;
import com.video.lizhi.server.entry.ForumRecordListInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ForumListItemClickListener implements View.OnClickListener {
    final ForumListAdapter adapter;
    final int position;
    final ForumRecordListInfo info;

    ForumListItemClickListener(ForumListAdapter adapter, int position, ForumRecordListInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The read count is parsed as an int, so it must be numeric text; "12" becomes "13". The
        // entry is looked up by the position captured at bind time.
        adapter.records.get(position).setRead_count(Integer.parseInt(adapter.records.get(position).getRead_count()) + 1 + "");
        adapter.notifyDataSetChanged();
        HashMap<String, String> showType = new HashMap<>();
        showType.put("type", "求片社区");
        UMUpLog.upLog(adapter.context, "enter_qiupian_detail", showType);
        ForumComentListActivity.start(adapter.context, info.getId());
    }
}
