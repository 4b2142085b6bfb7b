package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.utils.ADShowChanger;

/**
 * Ends the splash: the ad is over (or none came), so the splash goes on to the main screen.
 * isAded is set first, so a splash that is not on top at that moment (SplashHandler skips 1001
 * then) goes on from onResume instead.
 */
class SplashAdShowChanger implements ADShowChanger {

    final SplashActivity activity;

    SplashAdShowChanger(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void timerOut() {
        activity.isAded = true;
        activity.mHandler.removeMessages(1001);
        activity.mHandler.sendEmptyMessage(1001);
    }

    /**
     * A failed ad goes on exactly like one that ran out.
     */
    @Override
    public void showError() {
        timerOut();
    }
}
