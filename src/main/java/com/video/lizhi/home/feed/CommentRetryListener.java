/*
 * Retry action for the comment list's error state: it shows loading again and requests page 1
 * through the fragment's shared handler.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_Comment;

class CommentRetryListener implements View.OnClickListener {
    final CommentFragment fragment;

    CommentRetryListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.stateHelper.showLoading();
        API_Comment.ins().getCommentList(this.fragment.logTag, this.fragment.newsId, 1, this.fragment.responseHandler);
    }
}
