/*
 * Handles the reply to the code request made by YiDunSucceedCallback: it reaches the activity
 * through host.host, hides its loading dialog, and on code 200 opens RegisterActivity with the
 * stored phone, otherwise shows the server message.
 */
package com.video.lizhi.usercenter.activity;

import com.video.lizhi.future.login.RegisterActivity;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import com.nextjoy.library.net.JsonResponseHandler;

import org.json.JSONObject;

class SendCodeJsonResponse extends JsonResponseHandler{
    final YiDunSucceedCallback host;
    SendCodeJsonResponse(YiDunSucceedCallback host){
        this.host = host;
    }

    @Override
    public boolean onJsonResponse(JSONObject obj, int errCode, String errMsg, int part, boolean isForceCancel) {
        host.host.activity.hideLoadingDialog();
        if (errCode == 200) {
            RegisterActivity.start(host.host.activity, UserManager.ins().getPhone(), 7, true);

        } else {
            ToastUtil.showCenterToast(errMsg);
        }
        return false;
    }
}
