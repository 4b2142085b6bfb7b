/*
 * Persists the st_push_infrom switch under "is_notify" and commits on each toggle. initView reads
 * the key back with a default of true to restore the switch.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

import com.video.lizhi.utils.PreferenceHelper;

class NotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    NotifySwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.ins().storeBooleanShareData("is_notify", isChecked);
        PreferenceHelper.ins().commit();
    }
}
