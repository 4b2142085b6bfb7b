/*
 * Handles the JSON reply of an authorization login for LoginActivity. A non-null result is parsed
 * into a User, saved through UserManager, announced with event 4097 and followed by
 * GameVideoApplication.addAlias(). A null result shows a failure toast instead, and the loading
 * dialog is hidden on both paths.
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

class AuthLoginResponseHandler extends JsonResponseHandler {
    final LoginActivity loginActivity;

    AuthLoginResponseHandler(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String errMsg, int type, boolean isCache) {
        if (result != null) {
            AppLogger.d(result.toString());
            User user = User.formatUser(result.toString());
            // The user is saved before event 4097 goes out, so listeners such as
            // FinishEventListener act after the user is already stored.
            UserManager.ins().saveUserInfo(user);
            EventManager.getInstance().sendEvent(4097, 0, 0, null);
            GameVideoApplication.addAlias();
        } else {
            // Shown only when result is null; the text reads "Login failed: authorization failed".
            ToastUtil.showToast("登录失败：授权失败");
            AppLogger.d("fuck");
        }
        loginActivity.hideLoadingDialog();
        return false;
    }
}
