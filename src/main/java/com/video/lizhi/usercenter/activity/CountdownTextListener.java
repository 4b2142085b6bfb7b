/*
 * Rewrites the send-code button label on each tick of the activity's countdown.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.base.BaseActivity;

class CountdownTextListener implements BaseActivity.CodeTimeListener {
    final BindPhoneActivity activity;

    CountdownTextListener(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    @Override
    public void onCodeTime(int tick) {
        // At 0 and 60 the idle label is restored; any other value, e.g. 42, shows the resend label
        // with 42s remaining.
        if (tick == 0 || tick == 60) {
            activity.sendcode.setText("获取验证码");
        } else {
            activity.sendcode.setText("重新发送（" + tick + "s）");
        }
    }
}
