/*
 * Turns an album detail response into list and header updates on AlbumDetailActivity, working
 * directly on that activity's fields. A page-1 response clears the list and resets load-more; each
 * parsed response fills the header when album info is present, appends its news items, decides
 * whether more pages remain and may log the click event once. Whatever the response, it ends by
 * setting the empty view from the list size and stopping the refresh animation.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.text.TextUtils;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.AlbumDetailEntry;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

import org.json.JSONObject;

class AlbumDetailDataCallback extends JsonResponseHandler {
    final /* synthetic */ AlbumDetailActivity activity;

    AlbumDetailDataCallback(AlbumDetailActivity this$0) {
        activity = this$0;
    }

    public boolean onJsonResponse(JSONObject result, int state, String errorStr, int requestId, boolean isFromCache) {
        if (result == null || TextUtils.isEmpty(result.toString())) {
            // A null or empty response stops further load-more and leaves the list as it was.
            this.activity.load_more.loadMoreFinish(false, false);
        } else {
            AlbumDetailEntry entry = GsonUtils.json2Bean(result.toString(), AlbumDetailEntry.class);
            // Page 1 comes from onCreate, refresh or retry, so old items are dropped instead of
            // duplicated.
            if (this.activity.pager == 1) {
                this.activity.infoBeanArrayList.clear();
                this.activity.load_more.resetLoadMoreState();
            }
            if (entry.getSpecial_info() != null) {
                BitmapLoader.ins().loadTagImage(this.activity, entry.getSpecial_info().getPic(), R.drawable.def_fanqie, this.activity.image);
                this.activity.title.setText(entry.getSpecial_info().getTitle());
                this.activity.desc.setText(entry.getSpecial_info().getDesc());
                this.activity.searchDateAdapter.setAlbumTitle(entry.getSpecial_info().getTitle());
            }
            this.activity.infoBeanArrayList.addAll(entry.getNews_info());
            this.activity.searchDateAdapter.notifyDataSetChanged();
            // isFirst flips on the first parsed response, so later pages or refreshes never log
            // again even if this one lacked a title.
            if (this.activity.isFirst) {
                this.activity.isFirst = false;
                if (entry.getSpecial_info() != null && !TextUtils.isEmpty(entry.getSpecial_info().getTitle()) && !TextUtils.isEmpty(this.activity.column_name)) {
                    HashMap<String, String> map = new HashMap();
                    map.put("title", entry.getSpecial_info().getTitle()+ "");
                    map.put("column_name", this.activity.column_name + "");
                    UMUpLog.upLog(this.activity, "click_specical_title", map);
                }
            }
            if (this.activity.infoBeanArrayList.size() == 0) {
                this.activity.emptyLayout.showEmpty();
            } else {
                this.activity.emptyLayout.hide();
            }
            // Load-more stays enabled until the current page number reaches the server's page
            // count.
            if (entry.getPageCount() <= this.activity.pager) {
                this.activity.load_more.loadMoreFinish(false, false);
            } else {
                this.activity.load_more.loadMoreFinish(false, true);
            }
        }
        // Applies again after both branches so a failed response with an empty list still shows
        // the empty state.
        if (this.activity.infoBeanArrayList.size() != 0) {
            this.activity.emptyLayout.hide();
        } else {
            this.activity.emptyLayout.showEmpty();
        }
        // Ends the pull-to-refresh animation for every response, including failures.
        this.activity.refresh_layout.refreshComplete();
        return false;
    }
}
