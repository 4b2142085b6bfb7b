/*
 * Collects reply text from the input popup for one parent comment and publishes it on the current
 * forum under that parent id, rejecting empty text with a toast. Edits and dismissal are ignored.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.popup.EditTextViewPopup;

/**
 * 回复输入确认回调
 */
class ReplyInputCallback implements EditTextViewPopup.EditTextCallback {
    final CommentActionHandler commentHandler;
    final String parentId;

    ReplyInputCallback(CommentActionHandler commentHandler, String parentId) {
        this.commentHandler = commentHandler;
        this.parentId = parentId;
    }

    @Override
    public void changeEditText(String s) {

    }

    @Override
    public void sendTextReply(String s) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showBottomToast("内容不能为空");
            return;
        }
        // parentId fills the slot where the top-level comment path passes "0".
        API_SeekVideo.ins().commentPublish("", commentHandler.activity.ForumId, s, parentId, new ReplyPublishCallback(this));
    }

    @Override
    public void dismiss() {

    }
}
