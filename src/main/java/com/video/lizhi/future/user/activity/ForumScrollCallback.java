package com.video.lizhi.future.user.activity;

import android.view.View;

import com.nextjoy.library.util.StatusBarUtil;
import com.video.lizhi.utils.views.MyBehavior;

/**
 * Sets the shared static ForumActivity.isScollTop from the behavior's Y offset on every scroll.
 */
class ForumScrollCallback implements MyBehavior.MyScollCallBack {
    final ForumActivity forumActivity;
    final View view;

    ForumScrollCallback(ForumActivity activity, View view) {
        this.forumActivity = activity;
        this.view = view;
    }

    @Override
    public void ScollCallY(int i) {
        // The header is fully collapsed once the offset cancels its height plus the status bar
        if (i + (this.view.getHeight() + StatusBarUtil.getStatusBarHeight(this.forumActivity)) == 0) {
            // With a 200 px view and a 60 px status bar, only i == -260 counts as top.
            ForumActivity.isScollTop = true;
        } else {
            ForumActivity.isScollTop = false;
        }
    }
}
