/*
 * Back-button listener that finishes AllBumNewActivity, skipping the call when the activity is
 * already finishing.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.view.View;

class AllBumCloseListener implements View.OnClickListener {
    final /* synthetic */ AllBumNewActivity activity;

    AllBumCloseListener(AllBumNewActivity this$0) {
        activity = this$0;
    }

    public void onClick(View v) {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
