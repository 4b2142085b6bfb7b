/*
 * Handles the JSON reply of PhoneCodeActivity's code login. A null result or any status other than
 * 200 stops the btn_finish animation and shows errMsg. Success parses and saves the User,
 * registers the alias, stops the animation, sends event 32777 and finishes the activity.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class PhoneCodeLoginHandler extends JsonResponseHandler {
    final PhoneCodeActivity phoneCodeActivity;

    PhoneCodeLoginHandler(PhoneCodeActivity activity) {
        phoneCodeActivity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String errMsg, int type, boolean isCache) {
        AppLogger.d("status=" + status);
        // Both checks share one branch, so a 200 reply without a body counts as a failure.
        if (result == null || status != 200) {
            phoneCodeActivity.stopAnim(phoneCodeActivity.btn_finish, R.drawable.login_go1);
            ToastUtil.showToastForYy(phoneCodeActivity, errMsg);
        } else {
            AppLogger.d(result.toString());
            User user = User.formatUser(result.toString());
            UserManager.ins().saveUserInfo(user);
            GameVideoApplication.addAlias();
            phoneCodeActivity.stopAnim(phoneCodeActivity.btn_finish, R.drawable.login_go1);
            // Sent before finish(); PhoneCodeFinishListener, FinishEventListener and
            // PhonePwdFinishListener each finish their own activity on 32777.
            EventManager.getInstance().sendEvent(32777, 0, 0, null);
            phoneCodeActivity.finish();
        }
        return false;
    }
}
