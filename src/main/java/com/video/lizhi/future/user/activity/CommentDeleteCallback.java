/*
 * Handles the server's answer to deleting one comment. On code 200 it lowers the shown comment
 * count by one, broadcasts the new comment and read counts with the forum id through the event
 * manager, and removes the comment from the list adapter. Any other code shows the server message.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.utils.ToastUtil;

/**
 * 评论删除回调
 */
class CommentDeleteCallback extends HttpCallback {
    final DeleteConfirmCallback confirmCallback;

    CommentDeleteCallback(DeleteConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorCode, String errorMsg, int what, boolean isCache) {
        if (errorCode == 200) {
            ToastUtil.showBottomToast("删除成功");
            // Long.parseLong needs the label to hold a plain integer; for example "12" becomes
            // "11", and the event below then reads that new text.
            confirmCallback.commentHandler.activity.tv_comment_num.setText((Long.parseLong(confirmCallback.commentHandler.activity.tv_comment_num.getText().toString()) - 1) + "");
            // 通知评论数和阅读数变化
            EventManager.getInstance().sendEvent(10350,
                    Integer.parseInt(confirmCallback.commentHandler.activity.tv_comment_num.getText().toString()),
                    Integer.parseInt(confirmCallback.commentHandler.activity.tv_look.getText().toString()),
                    confirmCallback.commentHandler.activity.ForumId);
            confirmCallback.commentHandler.activity.forumCommentAdapter.removeComment(confirmCallback.commentId);
        } else {
            ToastUtil.showBottomToast("" + errorMsg);
        }
        return false;
    }

}
