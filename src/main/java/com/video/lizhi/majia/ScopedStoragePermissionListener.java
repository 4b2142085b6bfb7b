/*
 * Used on API levels above 28: a grant calls the fragment's shared grant handler, just as the
 * legacy listener does, and a denial does nothing.
 */
package com.video.lizhi.majia;

import com.video.lizhi.utils.permission.OnPermissionListener;

class ScopedStoragePermissionListener implements OnPermissionListener {
    final LocalVideoFragment fragment;

    ScopedStoragePermissionListener(LocalVideoFragment fragment) {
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
