/*
 * Click listener that closes the settings screen it was built with.
 */
package com.video.lizhi.information;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SettingActivity activity;

    FinishClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
