/*
 * Handles taps on a comment's content text. It opens the comment popup with false as its boolean
 * flag, passing the bean, targetId and position. Fast taps are ignored, and nothing opens while
 * anchorView is null. A ReplyCountUpdater lets the popup update this row's reply count.
 */
package com.video.lizhi.comment.ui;

import android.view.View;

import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.views.popup.CommentPopup;

class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentNewBean bean;
    final int position;
    final CommentAdapter.CommentViewHolder holder;

    ReplyClickListener(CommentAdapter adapter, CommentNewBean bean, int position, CommentAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.isFastClick()) {
            if (this.adapter.anchorView != null) {
                (new CommentPopup(this.adapter.context, this.bean, this.adapter.anchorView, false, this.adapter.targetId, this.position, new ReplyCountUpdater(this))).show(this.adapter.anchorView);
            }

        }
    }
}
