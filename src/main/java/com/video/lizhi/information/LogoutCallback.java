/*
 * Handles the logout response by clearing the third-party login authorization, broadcasting event
 * 32774, logging the user out locally and closing the settings screen.
 */
package com.video.lizhi.information;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.UMLoginUtil;

import org.json.JSONObject;

class LogoutCallback extends JsonResponseHandler {
    final SettingActivity activity;

    LogoutCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public boolean onJsonResponse(JSONObject result, int status, String message, int errCode, boolean isNet) {
        new UMLoginUtil(activity).deleteAuth();
        EventManager.getInstance().sendEvent(32774, 0, 0, null);
        UserManager.ins().logout(activity);
        activity.finish();
        return false;
    }
}
