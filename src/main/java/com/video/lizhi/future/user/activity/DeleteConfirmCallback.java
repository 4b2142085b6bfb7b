/*
 * Sends the delete request for one comment once the user confirms the dialog. It carries the
 * handler and the comment id forward so the response callback can update the screen. Cancelling
 * does nothing.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.utils.DialogUtils;

/**
 * 删除确认回调
 */
class DeleteConfirmCallback implements DialogUtils.PrivacyBtCallBack {
    final CommentActionHandler commentHandler;
    final String commentId;

    DeleteConfirmCallback(CommentActionHandler commentHandler, String commentId) {
        this.commentHandler = commentHandler;
        this.commentId = commentId;
    }

    @Override
    public void confirm() {
        API_SeekVideo.ins().deleteComment("", commentId, new CommentDeleteCallback(this));
    }

    @Override
    public void cancel() {

    }
}
