/*
 * Renders PhoneCodeActivity's code countdown into code_time: each tick shows the seconds left in
 * black, and at 0 or 60 it shows a resend prompt in #FFE691 instead.
 */
package com.video.lizhi.future.login;

import android.graphics.Color;

import com.nextjoy.library.base.BaseActivity;
import com.nextjoy.library.log.AppLogger;

class CodeTickListener implements BaseActivity.CodeTimeListener {
    final PhoneCodeActivity phoneCodeActivity;

    CodeTickListener(PhoneCodeActivity activity) {
        phoneCodeActivity = activity;
    }

    @Override
    public void onCodeTime(int code) {
        AppLogger.d("code=" + code);
        // Both 0 and 60 take the prompt branch, so a value of 60 is never shown as "60s", while 59
        // shows as "59s".
        if (code == 0 || code == 60) {
            phoneCodeActivity.code_time.setTextColor(Color.parseColor("#FFE691"));
            phoneCodeActivity.code_time.setText("点击重新发送验证码");
        } else {
            phoneCodeActivity.code_time.setTextColor(Color.parseColor("#000000"));
            phoneCodeActivity.code_time.setText(code + "s");
        }
    }
}
