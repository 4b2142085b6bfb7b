/*
 * Deferred task that logs the captured position and scrolls the episode picker rv_pitch straight
 * to it, with no offset.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.log.AppLogger;

class SelectiveScrollRunnable implements Runnable {
    final TVParticularsActivity activity;
    final int position;

    SelectiveScrollRunnable(TVParticularsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        AppLogger.d("选择性滑动" + position);
        activity.rv_pitch.scrollToPosition(position);
    }
}
