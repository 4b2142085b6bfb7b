/*
 * Opens the notification settings screen through PhoneInfoUtil.gotoNotificationSetting, passing
 * the activity, when the bound view is clicked.
 */
package com.video.lizhi.future.main.acitivity;

import android.view.View;

import com.video.lizhi.utils.PhoneInfoUtil;

class NotificationSettingClickListener implements View.OnClickListener {

    final MainActivity activity;

    NotificationSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhoneInfoUtil.gotoNotificationSetting(activity);
    }
}
