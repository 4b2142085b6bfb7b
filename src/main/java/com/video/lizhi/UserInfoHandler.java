/*
 * Handles a user-info HTTP response. A non-empty body is parsed with Gson into UserBean, and its
 * User is saved through UserManager before the UserDataCall gets succeed. A null or empty body is
 * only logged with its error code and message, and the callback is not called.
 */
package com.video.lizhi;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.server.entry.UserBean;
import com.video.lizhi.server.entry.UserDataCall;
import com.video.lizhi.utils.logic.UserManager;

class UserInfoHandler extends HttpCallback {

    final UserDataCall callback;

    UserInfoHandler(UserDataCall callback) {
        this.callback = callback;
    }

    @Override
    public boolean onStringResponse(String body, int errCode, String errMsg, int tag, boolean isCache) {
        if (!TextUtils.isEmpty(body)) {
            Gson gson = new Gson();
            UserBean bean = gson.fromJson(body, UserBean.class);
            User user = bean.getUserinfo();
            // Saving comes first, so the user is already stored when succeed runs.
            UserManager.ins().saveUserInfo(user);
            callback.succeed();
        } else {
            AppLogger.d("errCode=" + errCode + ",errMsg" + errMsg);
        }
        return false;
    }
}
