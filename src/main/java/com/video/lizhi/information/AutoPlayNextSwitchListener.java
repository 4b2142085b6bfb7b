/*
 * Persists the auto_play_next switch: each toggle writes the new state under the "auto_play_next"
 * key and commits it, and initView reads that key back with a default of false.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

import com.video.lizhi.utils.PreferenceHelper;

class AutoPlayNextSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    AutoPlayNextSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.ins().storeBooleanShareData("auto_play_next", isChecked);
        PreferenceHelper.ins().commit();
    }
}
