/*
 * On click, logs an enter_qiupian analytics event with type 搜索, then opens ForumEarnestlyActivity
 * with the fragment's current search keyword.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ForumEntryClickListener implements View.OnClickListener {
    final SearchDateFragment fragment;

    ForumEntryClickListener(SearchDateFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "搜索");

        UMUpLog.upLog(fragment.getActivity(), "enter_qiupian", map);


        // A null or empty keyword is passed as an empty string, so the argument is never null.
        ForumEarnestlyActivity.statrt(fragment.getActivity(), TextUtils.isEmpty(fragment.currentKeyword) ? "" : fragment.currentKeyword);
    }
}
