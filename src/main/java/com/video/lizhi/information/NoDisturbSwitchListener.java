/*
 * Receives check changes from st_push_infrom_time, wired in initData. Its callback stores nothing,
 * so the "no_distur" value that initView reads is not changed here.
 */
package com.video.lizhi.information;

import android.widget.CompoundButton;

class NoDisturbSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    NoDisturbSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
