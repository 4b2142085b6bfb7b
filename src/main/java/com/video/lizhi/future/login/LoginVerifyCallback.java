/*
 * After the YiDunCallBack check succeeds, passes the current et_verification text and the check's
 * result string to LoginActivity.userLoginData.
 */
package com.video.lizhi.future.login;

import com.video.lizhi.utils.YiDunHelperUtil;

class LoginVerifyCallback implements YiDunHelperUtil.YiDunCallBack {
    final LoginActivity loginActivity;

    LoginVerifyCallback(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onSucceed(String result) {
        loginActivity.userLoginData(loginActivity.et_verification.getText().toString(), result);
    }
}
