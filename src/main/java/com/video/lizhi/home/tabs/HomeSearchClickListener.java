/*
 * Handles a tap on the home search bar: logs a "search_page_start" event with source "hot" through
 * UMUpLog, then opens SearchActivity with the fragment's searchSource.
 */
package com.video.lizhi.home.tabs;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.search.SearchActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class HomeSearchClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("source", "hot");
        UMUpLog.upLog(fragment.getActivity(), "search_page_start", hashMap);
        AppLogger.debug("MobclickAgent.onEvent--------search_page_start");
        // Uses the fragment's current activity, so the fragment must still be attached when the
        // tap arrives.
        SearchActivity.statrt(fragment.getActivity(), fragment.searchSource);
    }
}
