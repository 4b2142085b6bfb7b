/*
 * Handles the popup's count report. It stores the count on the bean so later binds show it. It
 * then gives the captured holder's reply button the arrow, the count followed by the reply label,
 * and the filled background, the same look onBindViewHolder uses for a row with replies.
 */
package com.video.lizhi.comment.ui;

import android.graphics.drawable.Drawable;

import com.video.lizhi.R;
import com.video.lizhi.utils.views.popup.CommentPopup;

class ExpandedReplyCountUpdater implements CommentPopup.CommentCountCallBack {
    final ExpandedReplyClickListener owner;

    ExpandedReplyCountUpdater(ExpandedReplyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void commentCount(int count) {
        this.owner.bean.setComment_count(count);
        Drawable drawable = this.owner.adapter.context.getResources().getDrawable(R.drawable.arrow_right_fanqie);
        this.owner.holder.replyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        this.owner.holder.replyButton.setText(count + "回复");
        this.owner.holder.replyButton.setBackgroundResource(R.drawable.shape_comment_huifu);
    }
}
