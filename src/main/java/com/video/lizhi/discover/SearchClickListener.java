/*
 * Opens the search screen from the discover bar after logging an analytics event with source
 * discover and a debug line.
 */
package com.video.lizhi.discover;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.search.SearchActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SearchClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    SearchClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", "discover");
        UMUpLog.upLog(fragment.getActivity(), "search_page_start", params);
        AppLogger.d("MobclickAgent.onEvent--------search_page_start");
        SearchActivity.statrt(fragment.getActivity(), "");
    }
}
