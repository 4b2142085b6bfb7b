/*
 * YiDunCallBack for LoginActivity whose onSucceed ignores the result, so a successful check has no
 * effect.
 */
package com.video.lizhi.future.login;

import com.video.lizhi.utils.YiDunHelperUtil;

class NoOpCaptchaCallback implements YiDunHelperUtil.YiDunCallBack {
    final LoginActivity loginActivity;

    NoOpCaptchaCallback(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onSucceed(String result) {

    }
}
