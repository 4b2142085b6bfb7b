/*
 * CountDownTimer that writes a resend countdown into LoginActivity's tv_yanzheng, but leaves that
 * view alone while it reads "找回密码".
 */
package com.video.lizhi.future.login;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {

    final LoginActivity loginActivity;

    CodeCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        loginActivity = activity;
    }

    @Override
    public void onFinish() {
        if (!loginActivity.tv_yanzheng.getText().equals("找回密码"))
            loginActivity.tv_yanzheng.setText("获取验证码");
    }

    @Override
    public void onTick(long l) {
        // l is the remaining time in milliseconds and integer division truncates, so 59500 shows
        // as "59s"; onFinish later puts back the "获取验证码" prompt.
        if (!loginActivity.tv_yanzheng.getText().equals("找回密码"))
            loginActivity.tv_yanzheng.setText("重新发送（" + l / 1000 + "s）");
    }
}
