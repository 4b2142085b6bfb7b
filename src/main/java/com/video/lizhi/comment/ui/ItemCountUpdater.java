/*
 * Takes the count the popup reports, stores it on the bean, and redraws the captured holder's
 * reply button with the arrow, the count followed by the reply label, and the filled background.
 * This matches what a rebind would show for that count.
 */
package com.video.lizhi.comment.ui;

import android.graphics.drawable.Drawable;

import com.video.lizhi.R;
import com.video.lizhi.utils.views.popup.CommentPopup;

class ItemCountUpdater implements CommentPopup.CommentCountCallBack {
    final ItemClickListener owner;

    ItemCountUpdater(ItemClickListener owner) {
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
