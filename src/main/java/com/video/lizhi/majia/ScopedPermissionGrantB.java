/*
 * Permission result listener that PrivacyConfirmCallbackB uses on SDK above 28. A denial shows a
 * bottom toast. A grant calls openFilePicker on the callback's fragment.
 */
package com.video.lizhi.majia;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.permission.OnPermissionListener;

class ScopedPermissionGrantB implements OnPermissionListener {
    final PrivacyConfirmCallbackB privacyCallback;

    ScopedPermissionGrantB(PrivacyConfirmCallbackB privacyCallback) {
        this.privacyCallback = privacyCallback;
    }

    @Override
    public void onDenied() {
        ToastUtil.showBottomToast("没有访问权限，请进入设置页面手动开启本地权限；");
    }

    @Override
    public void onGranted() {
        // The grant path here is the same as in the other three grant listeners.
        privacyCallback.fragment.openFilePicker();
    }
}
