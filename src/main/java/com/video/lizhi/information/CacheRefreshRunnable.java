/*
 * Asks the settings screen's handler to recompute the cache size by posting message 1001.
 */
package com.video.lizhi.information;

class CacheRefreshRunnable implements Runnable {
    final SettingActivity activity;

    CacheRefreshRunnable(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void run() {
        // Dropping any queued 1001 first means back-to-back runs cause only one refresh.
        activity.handler.removeMessages(1001);
        activity.handler.sendEmptyMessage(1001);
    }
}
