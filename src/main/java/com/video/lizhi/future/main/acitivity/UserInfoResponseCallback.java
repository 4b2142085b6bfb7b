/*
 * Handles the user-info reply: a 200 response is parsed, its userinfo object is turned into a User
 * and saved through UserManager, then event 21796 is sent.
 */
package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.User;
import com.video.lizhi.utils.logic.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseCallback extends HttpCallback {

    final MainActivity activity;

    UserInfoResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String content, int statusCode, String resultCode, int code, boolean isLocal) {
        if (statusCode == 200) {
            try {
                // Malformed JSON, or a missing or non-object userinfo key, throws JSONException,
                // which is printed and skips both the save and the event; non-200 replies are
                // ignored entirely.
                JSONObject jsonObj = new JSONObject(content);
                jsonObj = jsonObj.getJSONObject("userinfo");
                User user = User.formatUser(jsonObj.toString());
                UserManager.ins().saveUserInfo(user);
                EventManager.getInstance().sendEvent(21796, 0, 0, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
