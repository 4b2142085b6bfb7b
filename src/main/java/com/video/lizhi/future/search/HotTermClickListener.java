/*
 * When a hot word in the rank list is clicked, logs a search_proceed_hot analytics event carrying
 * the word as hot_title. It then hands the word to the hosting SearchActivity to run the search.
 */
package com.video.lizhi.future.search;

import com.video.lizhi.future.search.adapter.RankAdapter;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class HotTermClickListener implements RankAdapter.WordClickListener {
    final SearchHomFragment fragment;

    HotTermClickListener(SearchHomFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onWordClick(String str) {


        HashMap<String, String> map = new HashMap<>();
        map.put("hot_title", str);

        UMUpLog.upLog(fragment.getActivity(), "search_proceed_hot", map);

        // The fragment must be hosted by a SearchActivity; any other host throws
        // ClassCastException here.
        SearchActivity searchActivity = (SearchActivity) fragment.getActivity();

        searchActivity.setSearchDate(str);
    }
}
