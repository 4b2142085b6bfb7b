/*
 * Handles one page of comments for TVNotVideoActivity. The response is parsed as a list of
 * FakeCommentNewBean and appended to FakeCommentNewBeans, and the adapter is refreshed whatever
 * the outcome. A page of 20 or more counts as full: the last item's index is stored in
 * activity.index and load-more stays open. A shorter page that is not empty sets index to 0 and
 * closes load-more. An empty or failed reply only closes load-more.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.FakeCommentNewBean;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

class NotVideoCommentHandler extends HttpCallback {
    final TVNotVideoActivity activity;

    NotVideoCommentHandler(TVNotVideoActivity tVNotVideoActivity) {
        this.activity = tVNotVideoActivity;
    }

    @Override
    public boolean onStringResponse(String result, int returnCode, String errMsg, int id, boolean isCache) {
        if (TextUtils.isEmpty(result) || returnCode != 200) {
            this.activity.load_more.loadMoreFinish(false, false);
        } else {
            ArrayList jsonToList = GsonUtils.jsonToList(result, FakeCommentNewBean.class);
            // Example: 20 comments whose last item has index 57 set index to 57, while 12 comments
            // are all appended and set index to 0.
            if (jsonToList != null && jsonToList.size() >= 20) {
                this.activity.index = ((FakeCommentNewBean) jsonToList.get(jsonToList.size() - 1)).getIndex();
                this.activity.load_more.loadMoreFinish(true, true);
                this.activity.FakeCommentNewBeans.addAll(jsonToList);
            } else if (jsonToList == null || jsonToList.size() <= 0) {
                this.activity.load_more.loadMoreFinish(false, false);
            } else {
                this.activity.index = 0;
                this.activity.FakeCommentNewBeans.addAll(jsonToList);
                this.activity.load_more.loadMoreFinish(false, false);
            }
        }
        this.activity.fakeCommentAdapter.notifyDataSetChanged();
        return false;
    }
}
