/*
 * Saves the Wi-Fi reminder toggle to shared preferences.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

import com.video.lizhi.utils.PreferenceHelper;

class WifiRemindListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    WifiRemindListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The same checked value is written under both "wifi_remind" and "wifi_is_remind", so
        // readers of either key see the toggle; the commit then persists both.
        PreferenceHelper.ins().storeBooleanShareData("wifi_remind", isChecked);
        PreferenceHelper.ins().storeBooleanShareData("wifi_is_remind", isChecked);
        PreferenceHelper.ins().commit();
        PreferenceHelper.ins().commit();
    }
}
