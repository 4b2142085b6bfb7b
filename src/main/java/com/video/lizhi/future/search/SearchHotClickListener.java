/*
 * Runs a search for the suggestion at the tapped position of SearchActivity.searchHot and logs a
 * click_search_associate event.
 */
package com.video.lizhi.future.search;

import com.video.lizhi.adapter2.HotSearchAdapter;
import com.video.lizhi.utils.UMUpLog;

class SearchHotClickListener implements HotSearchAdapter.OnItemClickListener{
    final SearchActivity activity;
    SearchHotClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void clickItem(int pos) {
        activity.doSearch(activity.searchHot.get(pos));
        UMUpLog.upLog(activity,"click_search_associate");
    }



}
