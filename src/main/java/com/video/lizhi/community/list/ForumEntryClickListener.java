/*
 * Handles a tap on the forum entry: it logs an enter_qiupian stat whose type is 求片社区_ plus the
 * fragment's statusFilter, then opens ForumEarnestlyActivity from the fragment's activity.
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ForumEntryClickListener implements View.OnClickListener {
    final ForumListFragment fragment;

    ForumEntryClickListener(ForumListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @desc 点击事件
     */
    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        // statusFilter is read at click time, so the logged type follows whatever filter is
        // current when tapped.
        map.put("type", "求片社区_" + fragment.statusFilter);
        //统计数据
        UMUpLog.upLog(fragment.getActivity(), "enter_qiupian", map);
        ForumEarnestlyActivity.statrt(fragment.getActivity());
    }
}
