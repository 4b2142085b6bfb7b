/*
 * Handles the server's answer to publishing a reply the same way top-level comments are handled.
 * On code 200 it adds one to the shown comment count, broadcasts the counts with the forum id,
 * reloads the list from page 1 and scrolls to the top. Otherwise it shows the server message.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.utils.ToastUtil;

/**
 * 回复发布回调
 */
class ReplyPublishCallback extends HttpCallback {
    final ReplyInputCallback replyCallback;

    ReplyPublishCallback(ReplyInputCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorCode, String errorMsg, int what, boolean isCache) {
        if (errorCode == 200) {
            ToastUtil.showBottomToast("发表成功");
            // Parses the label as a plain integer and writes back the incremented value; for
            // example "7" becomes "8", and the event below reads that new text.
            replyCallback.commentHandler.activity.tv_comment_num.setText((Long.parseLong(replyCallback.commentHandler.activity.tv_comment_num.getText().toString()) + 1) + "");
            // 通知评论数和阅读数变化
            EventManager.getInstance().sendEvent(10350,
                    Integer.parseInt(replyCallback.commentHandler.activity.tv_comment_num.getText().toString()),
                    Integer.parseInt(replyCallback.commentHandler.activity.tv_look.getText().toString()),
                    replyCallback.commentHandler.activity.ForumId);
            // Page 1 makes the list callback replace the existing rows instead of appending.
            replyCallback.commentHandler.activity.page = 1;
            API_SeekVideo.ins().commentList("", replyCallback.commentHandler.activity.ForumId,
                    replyCallback.commentHandler.activity.page, replyCallback.commentHandler.activity.commentList);
            replyCallback.commentHandler.activity.rv_community.scrollToPosition(0);
        } else {
            ToastUtil.showBottomToast(errorMsg);
        }
        return false;
    }

}
