/*
 * Permission result listener that PrivacyConfirmCallback uses on SDK above 28. A denial shows a
 * bottom toast. A grant opens the fragment's file picker.
 */
package com.video.lizhi.majia;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.permission.OnPermissionListener;

class ScopedPermissionGrant implements OnPermissionListener {
    final PrivacyConfirmCallback privacyCallback;

    ScopedPermissionGrant(PrivacyConfirmCallback privacyCallback) {
        this.privacyCallback = privacyCallback;
    }

    @Override
    public void onDenied() {
        ToastUtil.showBottomToast("没有访问权限，请进入设置页面手动开启本地权限；");
    }

    @Override
    public void onGranted() {
        // The fragment is reached through the stored callback.
        privacyCallback.fragment.openFilePicker();
    }
}
