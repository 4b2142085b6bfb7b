/*
 * Handles a tap on a comment's delete link. A logged-in user's request goes to the adapter's
 * CommentActionListener with the comment id; otherwise the login screen opens and nothing is
 * deleted.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.server.entry.ForumCommentInfo;
import com.video.lizhi.utils.logic.UserManager;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final ForumCommentInfo info;

    CommentDeleteClickListener(CommentAdapter2 adapter, ForumCommentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.ins().isLogin()) {
            adapter.listener.onDeleteComment(info.getComment_id());
        } else {
            LoginActivity.start(adapter.context);
        }
    }
}
