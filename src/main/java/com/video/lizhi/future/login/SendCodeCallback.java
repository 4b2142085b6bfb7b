/*
 * After the YiDunCallBack check succeeds, asks API_User to send a code of type 2 to the number in
 * LoginActivity's et_phone, passing the check's result; SendCodeResponseHandler handles the reply.
 */
package com.video.lizhi.future.login;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.YiDunHelperUtil;

class SendCodeCallback implements YiDunHelperUtil.YiDunCallBack {
    final LoginActivity loginActivity;

    SendCodeCallback(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onSucceed(String result) {
        API_User.ins().sendCode("LoginActivity", result, loginActivity.et_phone.getText().toString(), 2, new SendCodeResponseHandler(this));
    }
}
