package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.ActivityTracker;
import com.video.lizhi.utils.AuditLogUtil;
import com.video.lizhi.utils.ScreenShot;

/**
 * Counts screenshots on the main activity. Each shot logs type 2 when a web activity is open. With
 * fewer than two stored paths the path is kept and 12412 drops one after two minutes, so a third
 * shot inside that window clears the list and logs type 1.
 */
class ScreenShotCallback implements ScreenShot.CallbackListener {
    final ScreenShotPermissionListener owner;

    ScreenShotCallback(ScreenShotPermissionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShot(String imagePath) {
        if (ActivityTracker.isWebActivity)
            AuditLogUtil.uplog(2);
        if (this.owner.activity.scrennImag.size() >= 2) {
            this.owner.activity.scrennImag.clear();
            AuditLogUtil.uplog(1);
        } else {
            this.owner.activity.scrennImag.add(imagePath);
            this.owner.activity.handler.sendEmptyMessageDelayed(12412, 120000L);
        }
    }
}
