/*
 * Fills SearchActivity's suggestion list from a response with status 200 and a non-empty body. The
 * body is parsed as a list of strings that replaces searchHot, and the adapter gets the keyword
 * and is refreshed. The callback also decides whether the suggestion card cd_search_hot is shown.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

class SearchActivityHotCallback extends HttpCallback {
    final SearchActivity activity;
    final String keyword;

    SearchActivityHotCallback(SearchActivity a, String k) {
        this.activity = a;
        this.keyword = k;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        if (!TextUtils.isEmpty(str) && i == 200) {
            // The first successful response only sets isShow and hides the card. Later responses
            // slide the card in from -100 to 0, but only if the search box has text and the card
            // is not already visible.
            if (!activity.isShow) {
                activity.isShow = true;
                activity.cd_search_hot.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(activity.et_search.getText().toString())) {
                    if (activity.cd_search_hot.getVisibility() != View.VISIBLE) {
                        activity.showScrollAnimation(activity.cd_search_hot, -100, 0);
                    }
                }
            }

            ArrayList<String> favoriteMoviesList = GsonUtils.jsonToList(str, String.class);
            activity.searchHot.clear();
            activity.searchHot.addAll(favoriteMoviesList);
            activity.searchHotAdapter.setKeyword(keyword);
            activity.searchHotAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
