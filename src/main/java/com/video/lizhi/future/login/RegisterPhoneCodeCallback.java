package com.video.lizhi.future.login;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Handles the reply to a code sent from RegisterActivity: 200 tells that the code was sent; any
 * other code shows the server message and ends the countdown, so the send label comes back.
 */
class RegisterPhoneCodeCallback extends JsonResponseHandler {
    final RegisterActivity activity;

    RegisterPhoneCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject data, int code, String message, int dataNum, boolean isCache) {
        if (code == 200) {
            ToastUtil.showBottomToast("发送成功请注意查收");
        } else {
            ToastUtil.showCenterToast(message);
            activity.countDownFinish();
        }
        return false;
    }
}
