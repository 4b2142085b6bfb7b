/*
 * Handles a tap on the forum link in the end-of-list row of search results: it logs an
 * enter_qiupian event tagged with the list-bottom origin, then opens the forum request screen with
 * the adapter's context.
 */
package com.video.lizhi.future.search.adapter;

import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class EndClickListener implements View.OnClickListener {
    final PichAdapter.PichViewHolder holder;

    EndClickListener(PichAdapter.PichViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("type", "搜索列表底部");
        UMUpLog.upLog(holder.adapter.context, "enter_qiupian", mHashMap);
        ForumEarnestlyActivity.statrt(holder.adapter.context);
    }
}
