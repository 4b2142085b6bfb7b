/*
 * Turns each JSON array reply into HotBean items for CommunityListFragment, then updates its
 * load-more footer, its empty view and its adapter.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;

class NineShowListCallback extends JsonArrayResponseHandler {
    final CommunityListFragment owner;

    NineShowListCallback(CommunityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsonArrayResponse(JSONArray result, int errorNo, String errorMsg, int id,
                                       boolean isLocal) {
        if (result != null && errorNo == 200) {
            // A page-1 reply clears the list first, so a refresh replaces the items. A failed
            // reply clears nothing, so the old items stay.
            if (owner.page == 1) {
                owner.items.clear();
            }
            ArrayList<NineShowBean.DataBean.HotBean> list =
                GsonUtils.jsonToList(result.toString(), NineShowBean.DataBean.HotBean.class);
            if (list == null || list.size() == 0) {
                // Passes false as the second flag when the page adds nothing and true when it adds
                // items.
                owner.loadMoreContainer.loadMoreFinish(false, false);
            } else {
                owner.items.addAll(list);

                owner.loadMoreContainer.loadMoreFinish(false, true);
            }
        } else {
            owner.loadMoreContainer.loadMoreFinish(false, false);
        }
        // Content or empty is decided from the whole list, not from this page. An empty page 3
        // after 20 earlier items keeps the content shown.
        if (owner.items.size() != 0) {
            owner.emptyView.showContent();
        } else {
            owner.emptyView.showEmpty();
        }
        owner.adapter.notifyDataSetChanged();
        return false;
    }
}
