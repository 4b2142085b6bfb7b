/*
 * Applies each category page response to the fragment's shared list: page "0" replaces the list,
 * and any other page appends to it.
 */
package com.video.lizhi.majia;

import android.text.TextUtils;

import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.util.JsonUtil;
import com.video.lizhi.server.entry.FilterTVBean;

import java.util.ArrayList;

import org.json.JSONArray;

class TvListResponseHandler extends JsonArrayResponseHandler {
    final TvCategoryFragment fragment;

    TvListResponseHandler(TvCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResponse(JSONArray data, int code, String msg, int id, boolean fromCache) {
        // Null data or any code other than 200 skips all list updates.
        if (!(data == null || code != 200)) {
            if (TextUtils.equals(this.fragment.page, "0")) {
                this.fragment.items.clear();
            }
            ArrayList list = JsonUtil.parseList(data.toString(), FilterTVBean.class);
            this.fragment.items.addAll(list);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.emptyHelper.showContent();
            // Tells the load-more container whether this page brought any items; an empty page
            // reports false.
            if (list.size() != 0) {
                this.fragment.loadMoreContainer.loadMoreFinish(false, true);
            } else {
                this.fragment.loadMoreContainer.loadMoreFinish(false, false);
            }
        }
        // Runs on every response, whether or not the data was applied.
        this.fragment.refreshLayout.j();
        return false;
    }
}
