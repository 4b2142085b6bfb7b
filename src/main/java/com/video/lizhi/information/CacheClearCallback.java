/*
 * Resets the settings screen's cache-size label to "0 kb" once the cache-clearing popup reports
 * success.
 */
package com.video.lizhi.information;

import com.video.lizhi.utils.views.popup.EliminatePopup;

class CacheClearCallback implements EliminatePopup.CacelCallBack {
    final SettingActivity activity;

    CacheClearCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void cacelSucceed() {
        activity.tv_cache.setText("0 kb");
    }
}
