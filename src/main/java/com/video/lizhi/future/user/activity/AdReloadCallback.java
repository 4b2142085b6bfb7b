/*
 * Hands both ad outcomes, timeout and error, to the owning listener's activity, so its
 * loadDownloadPop runs either way.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.utils.ADShowChanger;

class AdReloadCallback implements ADShowChanger {
    /**
     * Used only to reach the activity; set once in the constructor.
     */
    final PermissionLoadListener owner;

    AdReloadCallback(PermissionLoadListener permissionLoadListener) {
        this.owner = permissionLoadListener;
    }

    @Override
    public void timerOut() {
        this.owner.activity.loadDownloadPop();
    }

    @Override
    public void showError() {
        this.owner.activity.loadDownloadPop();
    }
}
