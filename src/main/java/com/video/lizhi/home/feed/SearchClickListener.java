/*
 * Handles a tap on the search bar. It logs a search-start event tagged with source "home", then
 * opens SearchActivity with the search title's current text.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.future.search.SearchActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SearchClickListener implements View.OnClickListener {
    final VideoTabFragment fragment;

    SearchClickListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("source", "home");
        UMUpLog.upLog(fragment.getActivity(), "search_page_start", maps);
        SearchActivity.statrt(fragment.getActivity(), "" + fragment.searchTitle.getText().toString());
    }
}
