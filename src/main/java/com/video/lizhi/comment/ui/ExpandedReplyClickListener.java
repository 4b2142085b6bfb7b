/*
 * Opens the comment popup when the reply button is tapped, passing true as its boolean flag, where
 * the other two row listeners pass false. Taps that ClickUtil reports as fast are ignored, and
 * nothing opens while the adapter's anchorView is null. The popup gets the bean, targetId and
 * position, plus an ExpandedReplyCountUpdater tied to this listener.
 */
package com.video.lizhi.comment.ui;

import android.view.View;

import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.server.entry.CommentNewBean;
import com.video.lizhi.utils.views.popup.CommentPopup;

class ExpandedReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentNewBean bean;
    final int position;
    final CommentAdapter.CommentViewHolder holder;

    ExpandedReplyClickListener(CommentAdapter adapter, CommentNewBean bean, int position, CommentAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.isFastClick()) {
            if (this.adapter.anchorView != null) {
                (new CommentPopup(this.adapter.context, this.bean, this.adapter.anchorView, true, this.adapter.targetId, this.position, new ExpandedReplyCountUpdater(this))).show(this.adapter.anchorView);
            }

        }
    }
}
