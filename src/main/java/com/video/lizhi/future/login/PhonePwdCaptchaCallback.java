/*
 * After the YiDunCallBack check succeeds, asks API_User to send a code of type 7 to
 * PhonePwdActivity.userPhone, passing the check's result, and lets RegisterRedirectHandler handle
 * the reply.
 */
package com.video.lizhi.future.login;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.YiDunHelperUtil;

class PhonePwdCaptchaCallback implements YiDunHelperUtil.YiDunCallBack {
    final PhonePwdActivity phonePwdActivity;

    PhonePwdCaptchaCallback(PhonePwdActivity activity) {
        phonePwdActivity = activity;
    }

    @Override
    public void onSucceed(String result) {
        API_User.ins().sendCode("PhoneCodeActivity", result, phonePwdActivity.userPhone, 7, new RegisterRedirectHandler(this));
    }
}
