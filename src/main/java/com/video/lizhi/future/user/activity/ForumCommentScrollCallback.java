/*
 * Reacts to vertical scroll offsets reported by MyBehavior on the comment list screen by swapping
 * the title bar text and updating the activity's isTop flag.
 */
package com.video.lizhi.future.user.activity;

import android.content.Context;
import android.view.View;

import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.utils.views.MyBehavior;

class ForumCommentScrollCallback implements MyBehavior.MyScollCallBack {
    final ForumComentListActivity commentActivity;
    final View headerView;


    ForumCommentScrollCallback(ForumComentListActivity commentActivity, View headerView) {
        this.commentActivity = commentActivity;
        this.headerView = headerView;
    }

    @Override
    public void ScollCallY(int y) {
        // Header height plus status bar height. With a 300 px header and a 60 px status bar this
        // is 360, so y = -360 brings the sum to exactly 0.
        int SCROLL_DISADTY = headerView.getHeight() + StatusBarUtil.getStatusBarHeight((Context) commentActivity);

        //设置标题，上滑、下滑隐藏和显示 title
        if (!commentActivity.isConetntTop) {
            // With a sum of 360, y = -200 gives 160 and shows the fixed title, while y = -100
            // gives 260 and shows the activity title.
            if (y + SCROLL_DISADTY < 200) {
                commentActivity.tv_titlebar.setText("求片详情");
            } else {
                commentActivity.tv_titlebar.setText(commentActivity.title);
            }
        }
        // isTop holds only when y exactly cancels the sum, for example y = -360 in the case above.
        if ((y + SCROLL_DISADTY) == 0) {
            commentActivity.isTop = true;
        } else {
            commentActivity.isTop = false;
        }

    }

}
