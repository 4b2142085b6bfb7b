/*
 * Click listener that finishes the settings activity it holds.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    FinishClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
