/*
 * Handles the LoginActivity login reply as a plain string through HttpCallback. On status 200 with
 * a non-null body it parses and saves the User, registers the alias, sends event 4097, finishes
 * the activity and hides the loading dialog. Otherwise it shows errMsg in a centered toast.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

class LoginStringResponseHandler extends HttpCallback {
    final LoginActivity loginActivity;

    LoginStringResponseHandler(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public boolean onStringResponse(String result, int status, String errMsg, int type, boolean isCache) {
        // Both conditions are required, so a 200 reply with a null body takes the toast branch.
        if (status == 200 && null != result) {
            User user = User.formatUser(result.toString());
            UserManager.ins().saveUserInfo(user);
            GameVideoApplication.addAlias();
            EventManager.getInstance().sendEvent(4097, 0, 0, null);
            loginActivity.finish();
            loginActivity.hideLoadingDialog();
        } else {
            ToastUtil.showCenterToast(errMsg);
        }
        return false;
    }
}
