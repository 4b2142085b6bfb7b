/*
 * Routes reply and delete actions from the comment adapter to an input popup or a confirmation
 * dialog. It passes itself along so the later callbacks can reach the comment list screen and its
 * views.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.adapter2.CommentAdapter2;
import com.video.lizhi.utils.DialogUtils;

/**
 * 评论操作回调
 */
class CommentActionHandler implements CommentAdapter2.CommentActionListener {
    final ForumComentListActivity activity;

    CommentActionHandler(ForumComentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyComment(String parentCommentId, String hint) {
        activity.editTextViewPopup.show(activity.rl_pant, new ReplyInputCallback(this, parentCommentId), hint);
    }

    @Override
    public void onDeleteComment(String commentId) {
        DialogUtils.privacyDialog(activity, true, new DeleteConfirmCallback(this, commentId), "确定要删除吗？");
    }
}
