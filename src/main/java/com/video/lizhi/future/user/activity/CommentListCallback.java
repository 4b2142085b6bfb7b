/*
 * Fills the screen's comment list from one page of server results. Page 1 replaces the held rows,
 * later pages append to them, and the size of the page decides the arguments passed to load_more.
 * On an error or an empty body, it empties the list only for page 1 and shows the empty-state view
 * unless commenting is banned for the forum.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.ForumCommentInfo;
import com.video.lizhi.utils.GsonUtils;

import java.util.ArrayList;

/**
 * 评论列表数据回调
 */
class CommentListCallback extends HttpCallback {
    final ForumComentListActivity activity;

    CommentListCallback(ForumComentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorCode, String errorMsg, int what, boolean isCache) {
        activity.refresh_layout.j();
        if (errorCode == 200 && !TextUtils.isEmpty(responseString)) {
            activity.rl_not_data.setVisibility(View.GONE);
            ArrayList<ForumCommentInfo> list = GsonUtils.jsonToList(responseString, ForumCommentInfo.class);
            // Only page 1 clears, so a refresh drops old rows while later pages are appended after
            // them.
            if (activity.page == 1) {
                activity.commentData.clear();
            }
            activity.commentData.addAll(list);
            activity.forumCommentAdapter.notifyDataSetChanged();
            // Compares this page's size with 10, not the running total. For example, 10 rows from
            // page 1 plus 3 from page 2 ends load-more at page 2.
            if (list.size() < 10) {
                activity.load_more.a(true, false);
            } else {
                activity.load_more.a(true, true);
            }
        } else {
            // A failed later page leaves the rows already loaded in place.
            if (activity.page == 1) {
                activity.commentData.clear();
                activity.forumCommentAdapter.notifyDataSetChanged();
                activity.rl_not_data.setVisibility(View.VISIBLE);
            }
            activity.load_more.a(false, false);
            AppLogger.d("打印长度--" + activity.commentData.size());
            // With no rows, the empty view is shown only when isBenCommen is false; the detail
            // callback sets that flag when the forum disallows comments.
            if (activity.commentData.size() < 1) {
                if (!activity.isBenCommen) {
                    activity.rl_not_data.setVisibility(View.VISIBLE);
                }
            }
        }
        return false;
    }
}
