/*
 * Handles the JSON reply to the login request. It hides the loading indicator first in every case.
 * A non-null body is parsed into a User and saved, then event 4097 is broadcast and
 * GameVideoApplication.addAlias is called. A null body shows a login-failure toast instead. The
 * method returns false either way.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class LoginResponse extends JsonResponseHandler {
    final UserCenterFragment owner;

    LoginResponse(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onJsonResponse(JSONObject responseObj, int status, String msg, int errorCode, boolean isCached) {
        owner.hideLoading();
        if (responseObj != null) {
            AppLogger.d(responseObj.toString());
            User tmpu = User.formatUser(responseObj.toString());
            UserManager.ins().saveUserInfo(tmpu);
            // Event 4097 is the one AppEventListener reacts to by refreshing user info.
            EventManager.getInstance().sendEvent(4097, 0, 0, null);
            GameVideoApplication.addAlias();
        } else {
            // 授权失败
            ToastUtil.showToast("登录失败：授权失败");
            AppLogger.d("fuck");
        }
        return false;
    }
}
