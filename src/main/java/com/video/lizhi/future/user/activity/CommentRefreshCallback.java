/*
 * On any response, whatever its code, resets CommentActivity to page 1, requests the comment list
 * again and clears the static CommentActivity.arrayList. It then returns whatever the base handler
 * returns.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.api.API_User;

class CommentRefreshCallback extends ObjectResponseHandler {
    final CommentActivity activity;

    CommentRefreshCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(Object response, int errCode, String msg, int count, boolean IsCacheData) {
        // page is reset before the request because getCommentList reads it.
        activity.page = 1;
        API_User.ins().getCommentList(activity.TAG, activity.page, activity.callback);
        CommentActivity.arrayList.clear();
        return super.onResponse(response, errCode, msg, count, IsCacheData);
    }
}
