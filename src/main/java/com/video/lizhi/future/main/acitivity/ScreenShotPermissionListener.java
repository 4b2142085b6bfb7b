package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.utils.ScreenShot;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Runs once the permissions are granted. It takes the ScreenShot singleton, unregisters any
 * earlier registration and registers a new ScreenShotCallback for this activity.
 */
class ScreenShotPermissionListener implements Action<List<String>> {
    final MainActivity activity;

    ScreenShotPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        this.activity.mScreenShot = ScreenShot.getInstance();
        this.activity.mScreenShot.unregister();
        this.activity.mScreenShot.register(this.activity, new ScreenShotCallback(this));
    }
}
