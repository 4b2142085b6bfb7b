/*
 * Handles the reply to the RegisterActivity submit. Status 200 with data saves the user built from
 * the JSON, calls GameVideoApplication.addAlias, sends event 4097, re-enables btn_register and
 * closes the screen. Status 1213 only reveals the tv_title_centent view. Any other status
 * re-enables the button and shows the server message.
 */
package com.video.lizhi.future.login;

import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.GameVideoApplication;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONObject;

class RegisterResponseHandler extends JsonResponseHandler {
    final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject data, int code, String message, int dataNum, boolean isCache) {
        // A 200 status with null data does not match here and falls through to the last branch,
        // which shows message.
        if (code == 200 && null != data) {
            AppLogger.d(data.toString());
            //保存用户信息
            User u = User.formatUser(data.toString());
            UserManager.ins().saveUserInfo(u);
            GameVideoApplication.addAlias();

            EventManager.getInstance().sendEvent(4097, 0, 0, null);
            activity.btn_register.setEnabled(true);
            ToastUtil.showBottomToast("修改成功");
            activity.finish();
        }  else if (code == 1213) {
            // btn_register is left untouched on this status, unlike the other two branches.
            activity.findViewById(R.id.tv_title_centent).setVisibility(View.VISIBLE);
        } else {
            activity.btn_register.setEnabled(true);
            ToastUtil.showCenterToast(message);
        }

        return false;
    }
}
