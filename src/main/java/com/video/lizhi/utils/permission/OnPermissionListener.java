package com.video.lizhi.utils.permission;

/**
 * Result of {@link PermissionUtil#requestPermission}.
 */
public interface OnPermissionListener {
    /** Every permission asked for is granted. */
    void onGranted();

    /** At least one permission was refused. */
    void onDenied();
}
