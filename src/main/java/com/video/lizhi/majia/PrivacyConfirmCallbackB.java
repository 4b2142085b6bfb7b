/*
 * Second privacy-confirm handler, with the same split as PrivacyConfirmCallback. On SDK above 28
 * it requests scopedPermissions through ScopedPermissionGrantB. Otherwise it requests
 * legacyPermissions through LegacyPermissionGrantB. Either grant ends in openFilePicker. cancel
 * has an empty body.
 */
package com.video.lizhi.majia;

import android.os.Build;

import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.permission.PermissionUtil;

class PrivacyConfirmCallbackB implements DialogUtils.PrivacyBtCallBack {
    final LocalVideoFragment fragment;

    PrivacyConfirmCallbackB(LocalVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        if (Build.VERSION.SDK_INT > 28) {
            // The B listeners hold this object, not the fragment.
            PermissionUtil.requestPermission(fragment.getActivity(), fragment.scopedPermissions, new ScopedPermissionGrantB(this));
        } else {
            PermissionUtil.requestPermission(fragment.getActivity(), fragment.legacyPermissions, new LegacyPermissionGrantB(this));
        }
    }

    @Override
    public void cancel() {

    }
}
