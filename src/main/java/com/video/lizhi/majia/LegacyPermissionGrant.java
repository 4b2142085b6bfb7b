/*
 * Permission result listener that PrivacyConfirmCallback uses on SDK 28 and below. A denial shows
 * a bottom toast and leaves everything else as it was. A grant opens the file picker on the
 * fragment reached through the callback.
 */
package com.video.lizhi.majia;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.permission.OnPermissionListener;

class LegacyPermissionGrant implements OnPermissionListener{
    final PrivacyConfirmCallback privacyCallback;

        LegacyPermissionGrant(PrivacyConfirmCallback privacyCallback) {
            this.privacyCallback = privacyCallback;
        }

        @Override
        public void onDenied() {
            ToastUtil.showBottomToast("没有访问权限，请进入设置页面手动开启本地权限；");
        }

        @Override
        public void onGranted() {
            // The fragment is reached through the callback rather than held directly.
            privacyCallback.fragment.openFilePicker();
        }
    }
