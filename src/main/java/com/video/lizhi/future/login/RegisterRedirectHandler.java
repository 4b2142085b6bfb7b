/*
 * Handles the reply to the code request made by PhonePwdCaptchaCallback. On status 200 it disables
 * the activity's code_login view and opens RegisterActivity with userPhone and type 7; any other
 * status does nothing.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.net.JsonResponseHandler;

import org.json.JSONObject;

class RegisterRedirectHandler extends JsonResponseHandler {
    final PhonePwdCaptchaCallback callback;

    RegisterRedirectHandler(PhonePwdCaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String errMsg, int funcCode, boolean isCache) {
        if (status == 200) {
            callback.phonePwdActivity.code_login.setEnabled(false);
            RegisterActivity.start(callback.phonePwdActivity, callback.phonePwdActivity.userPhone, 7);
        }
        return false;
    }
}
