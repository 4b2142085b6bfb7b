/*
 * Handles SearchDateFragment's search response. On status 200 with a body, it parses
 * SearchDateInfo, refills themeModels from the search list and tabTitles with each model's name,
 * then calls setupTabs. More than one title shows the pager. One title or none counts as no
 * result: both lists are cleared and the empty view shows a not-found message naming the keyword.
 * A failed or empty response shows the same empty state but skips setupTabs.
 */
package com.video.lizhi.future.search;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.SearchDateInfo;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

class SearchDateResponseCallback extends HttpCallback {
    final SearchDateFragment fragment;
    final String keyword;

    SearchDateResponseCallback(SearchDateFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public boolean onStringResponse(String str, int i, String str2, int i2, boolean z) {
        if (!TextUtils.isEmpty(str) && i == 200) {
            SearchDateInfo searchDateInfo = new Gson().fromJson(str, SearchDateInfo.class);
            fragment.themeModels.clear();
            fragment.themeModels.addAll(searchDateInfo.getSearch_list());
            fragment.tabTitles.clear();
            for (VideoThmeStyleModel next : fragment.themeModels) {
                fragment.tabTitles.add(next.getName());
            }
            // Example: a single category yields one title, which fails size() > 1, so a
            // one-category result is also shown as not found.
            if (fragment.tabTitles.size() > 1) {
                fragment.viewPager.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                fragment.viewPager.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                // Both lists are emptied before setupTabs runs, so it is called with no titles or
                // models.
                fragment.tabTitles.clear();
                fragment.themeModels.clear();
                fragment.contentTitle.setText("抱歉 未找到“" + keyword + "”相关内容");
            }
            fragment.setupTabs();
        } else {
            fragment.viewPager.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.tabTitles.clear();
            fragment.themeModels.clear();
            fragment.contentTitle.setText("抱歉 未找到“" + keyword + "”相关内容");
        }
        return false;
    }
}
