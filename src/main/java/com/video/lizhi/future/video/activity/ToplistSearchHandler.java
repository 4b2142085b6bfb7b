/*
 * Handles search results on VideoToplistActivity. It ends the refresh and then switches
 * emptyLayout to its error, empty or content state. Successful results are parsed as
 * RankInfo.Lists, replace search_list, and are passed to searchDateAdapter together with the
 * activity's key.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.ToastUtil;

import java.util.List;

class ToplistSearchHandler extends HttpCallback {
    final VideoToplistActivity activity;

    ToplistSearchHandler(VideoToplistActivity videoToplistActivity) {
        this.activity = videoToplistActivity;
    }

    @Override
    public boolean onStringResponse(String result, int returnCode, String errMsg, int id, boolean isCache) {
        this.activity.refresh_layout.refreshComplete();
        // A failed request leaves the previous search_list in place, and only the state view
        // changes.
        if (TextUtils.isEmpty(result) || returnCode != 200) {
            this.activity.emptyLayout.showError();
        } else {
            // Any exception while parsing the results or updating the adapter shows the error
            // state and a toast rather than escaping the callback.
            try {
                List jsonToList = GsonUtils.jsonToList(result, RankInfo.Lists.class);
                if (jsonToList == null || jsonToList.size() <= 0) {
                    this.activity.emptyLayout.showEmpty();
                } else {
                    // Clearing the list before adding makes each response a full replacement
                    // rather than a page appended to the old results.
                    this.activity.search_list.clear();
                    this.activity.search_list.addAll(jsonToList);
                    this.activity.searchDateAdapter.updateData(this.activity.search_list, this.activity.key);
                    this.activity.searchDateAdapter.notifyDataSetChanged();
                    this.activity.emptyLayout.showContent();
                }
            } catch (Exception e) {
                this.activity.emptyLayout.showError();
                ToastUtil.showBottomToast("数据出错啦！");
            }
        }
        return false;
    }
}
