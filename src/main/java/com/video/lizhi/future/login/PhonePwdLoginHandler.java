/*
 * Handles the JSON reply of PhonePwdActivity's login. Status 200 parses and saves the User,
 * registers the alias, sends event 4097, stops the btn_finish animation on login_yes, stores
 * userPhone through UserManager.savePhone and finishes. Status 1702 and every other status stop
 * the animation on login_go1 and toast errMsg. Status 1702 also sets isStratYiDun and copies
 * userPhone into yiDunPhone.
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

class PhonePwdLoginHandler extends JsonResponseHandler {
    final PhonePwdActivity phonePwdActivity;

    PhonePwdLoginHandler(PhonePwdActivity activity) {
        phonePwdActivity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String errMsg, int type, boolean isCache) {
        switch (status) {
            case 200:
                User user = User.formatUser(result.toString());
                UserManager.ins().saveUserInfo(user);
                GameVideoApplication.addAlias();
                // Event 4097 goes out before finish(); PhonePwdFinishListener also finishes this
                // activity on 4097, and FinishEventListener does the same for LoginActivity.
                EventManager.getInstance().sendEvent(4097, 0, 0, null);
                phonePwdActivity.stopAnim(phonePwdActivity.btn_finish, R.drawable.login_yes);
                UserManager.ins().savePhone(phonePwdActivity.userPhone);
                phonePwdActivity.finish();
                break;
            case 1702:
                //用户需要安全验证
                phonePwdActivity.stopAnim(phonePwdActivity.btn_finish, R.drawable.login_go1);
                phonePwdActivity.isStratYiDun = true;
                phonePwdActivity.yiDunPhone = phonePwdActivity.userPhone;
                ToastUtil.showBottomToast(errMsg);
                break;
            default:
                phonePwdActivity.stopAnim(phonePwdActivity.btn_finish, R.drawable.login_go1);
                ToastUtil.showBottomToast(errMsg);
                break;
        }
        // errMsg is logged at error level after every status, 200 included.
        AppLogger.error("打印错误信息" + errMsg);
        return false;
    }
}
