/*
 * Maps countdown ticks to the label of RegisterActivity's sendcode button. The values 0 and 60
 * show the request text; any other value shows a resend label, such as 重新发送（42s） for 42.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.base.BaseActivity;

class CountdownListener implements BaseActivity.CodeTimeListener {
    final RegisterActivity activity;

    CountdownListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeTime(int i) {
        if (i == 0 || i == 60) {
            activity.sendcode.setText("获取验证码");
        } else {
            activity.sendcode.setText("重新发送（" + String.valueOf(i) + "s）");
        }
    }
}
