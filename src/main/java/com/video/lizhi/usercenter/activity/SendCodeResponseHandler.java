/*
 * Handles the server reply to a send-code request: it hides the loading dialog first on every
 * reply, then on status 200 toasts and starts the activity's resend countdown, otherwise shows the
 * error message in a dialog if there is one.
 */
package com.video.lizhi.usercenter.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.ToastUtil;

import org.json.JSONObject;

class SendCodeResponseHandler extends JsonResponseHandler {
    final BindPhoneActivity activity;

    SendCodeResponseHandler(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    @Override
    public boolean onJsonResponse(JSONObject response, int errno, String errMsg, int id, boolean isCache) {

        activity.hideLoadingDialog();
        AppLogger.info("打印code" + errno);
        if (errno == 200) {//请求成功
            ToastUtil.showCenterToast("发送验证码成功，请注意查收");
            // Both branches call timerCode, so the countdown starts whatever value getCode
            // returns.
            if (activity.getCode() == 60 || activity.getCode() == 0) {

                activity.timerCode();
            } else {
                activity.timerCode();
            }
        } else {
            // A null or empty errMsg shows nothing, leaving the closed loading dialog as the only
            // sign of failure.
            if (!TextUtils.isEmpty(errMsg)) {
                DialogUtils.selectBothDialog(activity, true, errMsg + "");
            }
        }
        return false;
    }
}
