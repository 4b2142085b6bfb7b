/*
 * Handles the server's answer to publishing a top-level comment. On code 200 it adds one to the
 * shown comment count, broadcasts the counts with the forum id, reloads the list from page 1 with
 * the screen's list callback, and scrolls to the top. Otherwise it shows the server message.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.utils.ToastUtil;

/**
 * 评论发布回调
 */
class CommentPublishCallback extends HttpCallback {
    final CommentInputCallback inputCallback;

    CommentPublishCallback(CommentInputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorCode, String errorMsg, int what, boolean isCache) {
        if (errorCode == 200) {
            ToastUtil.showBottomToast("发表成功");
            inputCallback.activity.tv_comment_num.setText((Long.parseLong(inputCallback.activity.tv_comment_num.getText().toString()) + 1) + "");
            // 通知评论数和阅读数变化
            EventManager.getInstance().sendEvent(10350,
                    Integer.parseInt(inputCallback.activity.tv_comment_num.getText().toString()),
                    Integer.parseInt(inputCallback.activity.tv_look.getText().toString()),
                    inputCallback.activity.ForumId);
            // Resetting page to 1 before the request makes the list callback replace the existing
            // rows instead of appending the first page after them.
            inputCallback.activity.page = 1;
            API_SeekVideo.ins().commentList("", inputCallback.activity.ForumId,
                    inputCallback.activity.page, inputCallback.activity.commentList);
            inputCallback.activity.rv_community.scrollToPosition(0);
        } else {
            ToastUtil.showBottomToast(errorMsg);
        }
        return false;
    }
}
