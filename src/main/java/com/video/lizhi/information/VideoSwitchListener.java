/*
 * Saves the video switch state to shared preferences under "video_switch" as soon as the toggle
 * changes.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

import com.video.lizhi.utils.PreferenceHelper;

class VideoSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    VideoSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.ins().storeBooleanShareData("video_switch", isChecked);
        // Committing right away makes the new value persist without waiting for another write.
        PreferenceHelper.ins().commit();
    }
}
