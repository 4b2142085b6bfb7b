/*
 * Handles taps on a welfare-type link row. A logged-in user gets a click_link_url event marked as
 * an activity-page jump and is sent to the welfare centre screen. A logged-out user is sent to
 * login instead, and no event is logged.
 */
package com.video.lizhi.future.user.activity;

import android.content.Intent;
import android.view.View;

import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

class WelfareClickListener implements View.OnClickListener {
    final ForumDetailCallback detailCallback;

    WelfareClickListener(ForumDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

    @Override
    public void onClick(View v) {
        if (UserManager.ins().isLogin()) {

            HashMap<String, String> map1 = new HashMap<>();
            map1.put("跳转方式", "活动页跳转");
            UMUpLog.upLog(detailCallback.activity, "click_link_url", map1);
            detailCallback.activity.startActivity(new Intent(detailCallback.activity, WelfareCentreActivity.class));
        } else {
            LoginActivity.start(detailCallback.activity);
        }
    }
}
