/*
 * Finishes a welfare banner click after the reward video reports an error or times out, and both
 * methods run identical steps. Each posts event 2387. A logged-out user is then sent to login;
 * otherwise WelfareCentreActivity opens and enter_welfarecenter is logged with type
 * usercenter_banner. The context comes from the banner adapter held by the owning click listener.
 */
package com.video.lizhi.adapter2;

import android.content.Intent;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.user.activity.WelfareCentreActivity;
import com.video.lizhi.utils.ADShowChanger;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

class WelfareAdCallback implements ADShowChanger {
    final WelfareBannerClickListener owner;

    WelfareAdCallback(WelfareBannerClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void showError() {
        // Posted before the login check, so the event fires whether or not the user is logged in.
        EventManager.getInstance().notifyEvent(2387, 0, 0, null);
        if (!UserManager.ins().isLogin()) {
            LoginActivity.start(this.owner.owner.context);
            return;
        }
        this.owner.owner.context.startActivity(new Intent(this.owner.owner.context, WelfareCentreActivity.class));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "usercenter_banner");
        UMUpLog.upLog(this.owner.owner.context, "enter_welfarecenter", params);
    }

    @Override
    public void timerOut() {
        EventManager.getInstance().notifyEvent(2387, 0, 0, null);
        if (!UserManager.ins().isLogin()) {
            LoginActivity.start(this.owner.owner.context);
            return;
        }
        this.owner.owner.context.startActivity(new Intent(this.owner.owner.context, WelfareCentreActivity.class));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "usercenter_banner");
        UMUpLog.upLog(this.owner.owner.context, "enter_welfarecenter", params);
    }
}
