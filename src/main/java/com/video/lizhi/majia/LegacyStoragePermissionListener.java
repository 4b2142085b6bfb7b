/*
 * Forwards a granted storage-permission result to the local video fragment, which then scans and
 * plays; a denial is ignored and nothing happens.
 */
package com.video.lizhi.majia;

import com.video.lizhi.utils.permission.OnPermissionListener;

class LegacyStoragePermissionListener implements OnPermissionListener {
    final LocalVideoFragment fragment;

    LegacyStoragePermissionListener(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        this.fragment.onStoragePermissionGranted();
    }

    @Override
    public void onDenied() {
    }
}
