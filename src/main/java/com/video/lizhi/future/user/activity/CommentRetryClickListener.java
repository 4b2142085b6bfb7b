/*
 * Click handler that shows emptyLayout's loading state and requests the current page again through
 * activity.callback, leaving page unchanged.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.video.lizhi.server.api.API_User;

class CommentRetryClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentRetryClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyLayout.showLoading();
        API_User.ins().getCommentList(activity.TAG, activity.page, activity.callback);
    }
}
