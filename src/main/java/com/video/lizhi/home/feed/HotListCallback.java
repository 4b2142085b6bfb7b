/*
 * Handles each page of hot-room results for NineShowListFragment. It parses the JSON array into
 * the fragment's shared hotList, tells the load-more container whether more pages may follow,
 * switches the empty view and refreshes the adapter.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;

class HotListCallback extends JsonArrayResponseHandler {
    final NineShowListFragment owner;

    HotListCallback(NineShowListFragment fragment) {
        owner = fragment;
    }


    @Override
    public boolean onResponse(JSONArray jArray, int status, String hint, int size, boolean next) {
        if (jArray != null && status == 200) {
            AppLogger.debug(jArray.toString());
            // Page 0 is a first load, refresh or retry, so old rooms are dropped before appending;
            // later pages only append.
            if (owner.page == 0) {
                owner.hotList.clear();
            }
            ArrayList<NineShowBean.DataBean.HotBean> hotBeans = GsonUtils.jsonToList(jArray.toString(), NineShowBean.DataBean.HotBean.class);
            if (hotBeans == null || hotBeans.size() == 0) {
                // An empty or unparsable page reports no more data, so auto load-more stops.
                owner.loadMoreContainer.loadMoreFinish(false, false);
            } else {
                owner.hotList.addAll(hotBeans);
                owner.loadMoreContainer.loadMoreFinish(false, true);
            }

        } else {
            owner.loadMoreContainer.loadMoreFinish(false, false);
        }

        // This also runs after a failed request, so a failed first load shows the empty view,
        // while a failed later page keeps the rooms already shown.
        if (owner.hotList.size() == 0) {
            owner.emptyView.showEmpty();
        } else {
            owner.emptyView.showContent();
        }
        owner.adapter.notifyDataSetChanged();
        return false;
    }
}
