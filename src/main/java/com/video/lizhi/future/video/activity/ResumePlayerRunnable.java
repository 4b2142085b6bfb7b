/*
 * Deferred task that resumes the detail page's player only if the activity is still on top when
 * the task runs.
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.AppUtils;

class ResumePlayerRunnable implements Runnable {
    final TVParticularsActivity activity;

    ResumePlayerRunnable(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppUtils.isActivityOnTop(activity)) {
            activity.superVodPlayerView.onResume();
        }
    }
}
