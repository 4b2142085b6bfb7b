/*
 * Runs after the YiDunHelperUtil check passes on RegisterActivity. It sends the code request with
 * the check token, the phone number and the activity's phoneType, and replies go to
 * RegisterPhoneCodeCallback.
 */
package com.video.lizhi.future.login;

import android.text.TextUtils;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.YiDunHelperUtil;

class YiDunRegisterSendCodeCallback implements YiDunHelperUtil.YiDunCallBack {
    final RegisterActivity activity;

    YiDunRegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String token) {
        // 通过校验之后,去发送验证码
        if (!TextUtils.isEmpty(activity.et_phone.getText()) && activity.et_phone.getText().length() == 11) {
            API_User.ins().sendCode("RegisterActivity", token, activity.et_phone.getText().toString(), activity.phoneType, new RegisterPhoneCodeCallback(activity));
        } else {
            ToastUtil.showBottomToast("请输入正确的手机号");
        }
    }
}
