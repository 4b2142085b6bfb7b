/*
 * Handles the float button's click by finishing every tracked activity that is not already
 * finishing, then emptying the tracker's shared list. The list is cleared after the loop rather
 * than inside it, because removing entries during the for-each would throw
 * ConcurrentModificationException.
 */
package com.video.lizhi;

import android.app.Activity;
import android.view.View;

/**
 * 悬浮返回按钮点击：关闭所有带悬浮按钮的界面
 */
class FloatCloseListener implements View.OnClickListener {

    final ActivityTracker tracker;

    FloatCloseListener(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onClick(View v) {
        if (tracker.floatActivities.size()>0) {
            for (Activity activity : tracker.floatActivities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            tracker.floatActivities.clear();
        }
    }
}
