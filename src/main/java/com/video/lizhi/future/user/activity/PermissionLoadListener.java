/*
 * Once permission is granted, shows a loading toast and loads an ad through ADQPVideoUtils with an
 * AdReloadCallback, whose timeout and error paths call loadDownloadPop. A denial does nothing.
 */
package com.video.lizhi.future.user.activity;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.ad.ADQPVideoUtils;
import com.video.lizhi.utils.permission.OnPermissionListener;

class PermissionLoadListener implements OnPermissionListener {
    final DownloadDateTestActivity activity;

    PermissionLoadListener(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public void onGranted() {
        ToastUtil.showCenterToast("加载中...");
        // Passes itself so that AdReloadCallback can reach the activity.
        ADQPVideoUtils.ins().LoadQPVideo(this.activity, 1, new AdReloadCallback(this));
    }

    @Override
    public void onDenied() {
    }
}
