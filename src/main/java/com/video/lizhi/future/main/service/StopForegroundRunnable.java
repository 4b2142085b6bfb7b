/*
 * Runs on a worker thread right after InnerService goes foreground. It leaves the foreground with
 * its notification removed, cancels notification 3010, the ID both services start the foreground
 * with, and then stops InnerService.
 */
package com.video.lizhi.future.main.service;

import android.app.NotificationManager;
import android.content.Context;

class StopForegroundRunnable implements Runnable {
    final MainService.InnerService service;

    StopForegroundRunnable(MainService.InnerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopForeground(true);
        NotificationManager mManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(3010);
        service.stopSelf();
    }
}
