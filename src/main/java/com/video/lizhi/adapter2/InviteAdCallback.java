/*
 * Handles the two outcomes of the reward video launched from the invite banner, and both methods
 * run the same steps. Each posts event 2387. A logged-out user is then sent to login; otherwise
 * InviteActivity opens and an enter_invitefriends analytics event is logged with type
 * usercenter_banner. The context comes from the adapter of the owning InviteBannerClickListener.
 */
package com.video.lizhi.adapter2;

import android.content.Intent;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.user.activity.InviteActivity;
import com.video.lizhi.utils.ADShowChanger;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

class InviteAdCallback implements ADShowChanger {
    final InviteBannerClickListener owner;

    InviteAdCallback(InviteBannerClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void showError() {
        // The event is posted before the login check, so it fires even when the user is sent to
        // login.
        EventManager.getInstance().notifyEvent(2387, 0, 0, null);
        if (!UserManager.ins().isLogin()) {
            LoginActivity.start(this.owner.adapter.context);
            return;
        }
        this.owner.adapter.context.startActivity(new Intent(this.owner.adapter.context, InviteActivity.class));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "usercenter_banner");
        UMUpLog.upLog(this.owner.adapter.context, "enter_invitefriends", params);
    }

    @Override
    public void timerOut() {
        EventManager.getInstance().notifyEvent(2387, 0, 0, null);
        if (!UserManager.ins().isLogin()) {
            LoginActivity.start(this.owner.adapter.context);
            return;
        }
        this.owner.adapter.context.startActivity(new Intent(this.owner.adapter.context, InviteActivity.class));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "usercenter_banner");
        UMUpLog.upLog(this.owner.adapter.context, "enter_invitefriends", params);
    }
}
