/*
 * Applies one page of the comment list to CommentActivity: page 1 replaces dataList, later pages
 * append to it. The load-more footer, empty layout, edit button and adapter are then all updated
 * from the combined list, so they stay consistent with what is shown.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonArrayResponseHandler;
import com.video.lizhi.server.entry.CommentInformation;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.GsonUtils;

import org.json.JSONArray;

class CommentListCallback2 extends JsonArrayResponseHandler {
    final CommentActivity activity;

    CommentListCallback2(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsonArrayResponse(JSONArray data, int errCode, String msg, int count, boolean IsCacheData) {
        // A null array or a non-200 code leaves dataList untouched and takes the failure branch of
        // loadMoreFinish; the empty-layout and edit-button checks below still run on the old list.
        if (data != null && errCode == 200) {
            AppLogger.d(data.toString());
            if (activity.page == 1) {
                activity.dataList.clear();
            }
            activity.dataList.addAll(GsonUtils.jsonToList(data.toString(), CommentInformation.class));
            // The same array is parsed a second time as VideoModel only to count its entries, and
            // a count of zero ends paging.
            if (GsonUtils.jsonToList(data.toString(), VideoModel.class).size() == 0) {
                activity.load_more.loadMoreFinish(false, false);
            } else if (activity.dataList.size() < 6) {
                activity.load_more.loadMoreFinish(false, false);
            } else {
                activity.load_more.loadMoreFinish(false, true);
            }
        } else {
            activity.load_more.loadMoreFinish(true, false);
        }
        if (activity.dataList.size() == 0) {
            activity.emptyLayout.showEmpty();
        } else {
            activity.emptyLayout.hide();
        }
        // The edit button shows only while there are comments to select.
        activity.his_edit.setVisibility(activity.dataList.size() == 0 ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        activity.refresh_layout.j();
        return false;
    }
}
