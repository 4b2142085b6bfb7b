/*
 * Receives text from the top-level comment popup, mirrors edits into the screen's input field, and
 * publishes non-empty text as a new comment on the current forum, with the result going to a
 * publish callback.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.video.lizhi.server.api.API_SeekVideo;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.views.popup.EditTextViewPopup;

/**
 * 评论输入确认回调
 */
class CommentInputCallback implements EditTextViewPopup.EditTextCallback {
    final ForumComentListActivity activity;

    CommentInputCallback(ForumComentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changeEditText(String str) {
        activity.et_input.setText(str);
    }

    @Override
    public void sendTextReply(String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            ToastUtil.showBottomToast("内容不能为空");
            return;
        }
        // Passes "0" as the parent id, in the slot where a reply passes its parent comment's id.
        API_SeekVideo.ins().commentPublish("", activity.ForumId, inputText, "0", new CommentPublishCallback(this));
    }

    @Override
    public void dismiss() {

    }
}
