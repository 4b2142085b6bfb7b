/*
 * Handles the JSON reply of a LoginActivity login request. Status 200 parses and saves the User,
 * registers the alias, sends event 4097 and finishes the activity. Status 1702 sets isStratYiDun
 * and copies the current et_phone text into yiDunPhone before toasting errMsg. Any other status
 * only toasts errMsg.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class LoginJsonResponseHandler extends JsonResponseHandler {
    final LoginActivity loginActivity;

    LoginJsonResponseHandler(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String errMsg, int type, boolean isCache) {
        switch (status) {
            case 200:
                User user = User.formatUser(result.toString());
                UserManager.ins().saveUserInfo(user);
                GameVideoApplication.addAlias();
                EventManager.getInstance().sendEvent(4097, 0, 0, null);
                loginActivity.finish();
                break;
            case 1702:
                loginActivity.isStratYiDun = true;
                loginActivity.yiDunPhone = loginActivity.et_phone.getText().toString();
                ToastUtil.showBottomToast(errMsg);
                break;
            default:
                ToastUtil.showBottomToast(errMsg);
                break;
        }
        // This runs after every branch, so the loading dialog is hidden whether the login
        // succeeded or failed. errMsg is logged at error level on every path, 200 included.
        loginActivity.hideLoadingDialog();
        AppLogger.error("打印错误信息" + errMsg);
        return false;
    }
}
