/*
 * Passes the tapped comment's id and nickname to the adapter's CommentActionListener so the host
 * can start a reply. CommentAdapter2 attaches it only to top-level comments from other devices.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.server.entry.ForumCommentInfo;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final ForumCommentInfo info;

    CommentReplyClickListener(CommentAdapter2 adapter, ForumCommentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onReplyComment(info.getComment_id(), info.getNickname());
    }
}
