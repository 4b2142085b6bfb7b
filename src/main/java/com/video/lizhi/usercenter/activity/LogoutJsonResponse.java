/*
 * Finishes logout once the server replies, whatever the result code: it removes the third-party
 * login authorization, sends an event for other listeners, clears the session through UserManager
 * and closes the settings screen.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.UMLoginUtil;

import org.json.JSONObject;

class LogoutJsonResponse extends JsonResponseHandler{
    final UserSettingActivity activity;
    LogoutJsonResponse(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject obj, int errCode, String errMsg, int part, boolean isForceCancel) {
        new UMLoginUtil(activity).deleteAuth();
        // broadcast the logout event
        EventManager.getInstance().sendEvent(32774, 0, 0, null);
        UserManager.ins().logout(activity);
        activity.finish();
        return false;
    }
}
