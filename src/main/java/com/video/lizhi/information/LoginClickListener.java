/*
 * Click listener that opens LoginActivity from the settings screen.
 */
package com.video.lizhi.information;

import android.content.Intent;
import android.view.View;

import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.utils.logic.UserManager;

class LoginClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LoginClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // Only a logged-out user is sent to the login screen; a tap while logged in does nothing.
        if (!UserManager.ins().isLogin()) {
            this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        }
    }
}
