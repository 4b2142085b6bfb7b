/*
 * Click listener that opens TestActivity from the settings screen.
 */
package com.video.lizhi.information;

import android.content.Intent;
import android.view.View;

import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.TestActivity;

class TestClickListener implements View.OnClickListener {
    final SettingActivity activity;

    TestClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // The launch happens only when ClickUtil.isValidClick accepts the tap.
        if (ClickUtil.isValidClick()) {
            this.activity.startActivity(new Intent(this.activity, TestActivity.class));
        }
    }
}
