/*
 * Click listener that shows a toast with the app's version code and distribution channel name.
 */
package com.video.lizhi.information;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.util.ClickUtil;
import com.nextjoy.library.util.VersionUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.ToastUtil;

class VersionInfoClickListener implements View.OnClickListener {
    final SettingActivity activity;

    VersionInfoClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isValidClick()) {
            // The Walle channel read from the installed package is preferred. When it is empty,
            // the name comes from DeviceUtil.getChannelName with "100" passed in, and that message
            // uses a double comma, e.g. "versionCode=5,,channelName=..." instead of
            // "versionCode=5,channelName=...".
            if (TextUtils.isEmpty(WalleChannelReader.getChannel(AppUtils.getApplication()))) {
                ToastUtil.showToast("versionCode=" + VersionUtil.getVersionCode(this.activity) + ",," + "channelName=" + DeviceUtil.getChannelName(AppUtils.getApplication(), "100"));
                return;
            }
            ToastUtil.showToast("versionCode=" + VersionUtil.getVersionCode(this.activity) + ",channelName=" + WalleChannelReader.getChannel(AppUtils.getApplication()));
        }
    }
}
