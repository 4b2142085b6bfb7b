/*
 * Deferred task that starts video on the activity's nativeUnifiedADData, which must be set before
 * the task runs.
 */
package com.video.lizhi.future.video.activity;

class StartVideoRunnable implements Runnable {
    final TVParticularsActivity activity;

    StartVideoRunnable(TVParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nativeUnifiedADData.startVideo();
    }
}
