/*
 * Puts the ForumActivity arrow icon back to a 270 degree rotation each time the popup it is
 * attached to is dismissed.
 */
package com.video.lizhi.future.user.activity;

import android.widget.PopupWindow;

class ForumDismissListener implements PopupWindow.OnDismissListener {
    final ForumActivity forumActivity;

    ForumDismissListener(ForumActivity forumActivity) {
        this.forumActivity = forumActivity;
    }

    @Override
    public void onDismiss() {
        forumActivity.iv_rote.setRotation(270);
    }
}
