/*
 * Applies each room-list response to NineShowFragment. A null body or a non-200 status closes
 * load-more. Otherwise page 1 clears items, the JSON array is parsed with Gson and appended, and
 * load-more stays open unless the page is empty. Every response ends by choosing the empty or
 * content state and refreshing the adapter.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.video.lizhi.server.entry.NineShowBean;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;

class NineShowListResponseHandler extends JsonArrayResponseHandler {
    final NineShowFragment fragment;

    NineShowListResponseHandler(NineShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsonArrayResponse(JSONArray response, int statusCode, String msg, int result, boolean isRefresh) {
        if (response == null || statusCode != 200) {
            this.fragment.loadMoreContainer.loadMoreFinish(false, false);
        } else {
            AppLogger.d(response.toString());
            // Items are cleared before parsing, so a page-1 reply that parses to nothing leaves
            // the grid empty.
            if (this.fragment.page == 1) {
                this.fragment.items.clear();
            }
            ArrayList<NineShowBean.DataBean.HotBean> mHotBeans = GsonUtils.jsonToList(response.toString(), NineShowBean.DataBean.HotBean.class);
            if (mHotBeans == null || mHotBeans.size() == 0) {
                this.fragment.loadMoreContainer.loadMoreFinish(false, false);
            } else {
                this.fragment.items.addAll(mHotBeans);
                this.fragment.loadMoreContainer.loadMoreFinish(false, true);
                // A first page whose size is not 20 is treated as the whole list: load-more is
                // closed again, overriding the call just above, and the footer state is set.
                // Example: with 12 rooms on page 1, no further page is offered.
                if (this.fragment.page == 1 && mHotBeans.size() != 20) {
                    this.fragment.loadMoreContainer.loadMoreFinish(false, false);
                    this.fragment.loadMoreContainer.setFooterState(8, "");
                }
            }
        }
        if (this.fragment.items.size() != 0) {
            this.fragment.stateHelper.showContent();
        } else {
            this.fragment.stateHelper.showEmpty();
        }
        this.fragment.adapter.notifyDataSetChanged();
        return false;
    }
}
