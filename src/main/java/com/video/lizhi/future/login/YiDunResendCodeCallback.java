package com.video.lizhi.future.login;

import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.YiDunHelperUtil;

class YiDunResendCodeCallback implements YiDunHelperUtil.YiDunCallBack {
    final RegisterActivity activity;

    YiDunResendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(String token) {
        // phoneType must be 7 before the send, because the same field is passed with the request.
        // The timer starts before the send; RegisterPhoneCodeCallback ends it if the send fails.
        activity.phoneType = 7;
        activity.timerCode();
        API_User.ins().sendCode("RegisterActivity", token, activity.et_phone.getText().toString(), activity.phoneType, new RegisterPhoneCodeCallback(activity));

    }
}
