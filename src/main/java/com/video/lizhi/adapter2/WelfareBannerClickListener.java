/*
 * Handles a tap on the welfare banner by opening the welfare centre, which requires login. At most
 * once per day it shows a reward video first. Without reward-ad configuration it goes straight to
 * login or the centre. With it, the first tap of a day stores a per-day flag, posts event 2386 and
 * starts the video, leaving the rest to WelfareAdCallback. Later taps that day go straight
 * through.
 */
package com.video.lizhi.adapter2;

import android.content.Intent;
import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.user.activity.WelfareCentreActivity;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADJLVideoUtils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

class WelfareBannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;

    WelfareBannerClickListener(BannerPagerAdapter ownerDescendant) {
        this.owner = ownerDescendant;
    }

    @Override
    public void onClick(View v) {
        // Missing ad info or a missing stimulate entry rules out the video, so the tap navigates
        // directly and logs type usercenter_banner.
        if (TvADEntry.loadADInfo() == null || TvADEntry.loadADInfo().getStimulate() == null) {
            if (!UserManager.ins().isLogin()) {
                LoginActivity.start(this.owner.context);
                return;
            }
            this.owner.context.startActivity(new Intent(this.owner.context, WelfareCentreActivity.class));
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "usercenter_banner");
            UMUpLog.upLog(this.owner.context, "enter_welfarecenter", params);
            return;
        }
        // With ads configured, every tap is logged with type banner1 before the daily check.
        HashMap<String, String> params2 = new HashMap<>();
        params2.put("type", "banner1");
        UMUpLog.upLog(this.owner.context, "enter_welfarecenter", params2);
        // the reward video is shown only on the first click of each day
        if (!PreferenceHelper.ins().getBooleanShareData("stimulate1" + TimeUtil.formatDate(System.currentTimeMillis() / 1000), false)) {
            // The flag is stored and committed before the video loads, so a video that fails or
            // times out still counts as that day's showing. The key embeds the formatted current
            // date, so each new day gets a new key.
            PreferenceHelper.ins().storeBooleanShareData("stimulate1" + TimeUtil.formatDate(System.currentTimeMillis() / 1000), true);
            PreferenceHelper.ins().commit();
            EventManager.getInstance().notifyEvent(2386, 0, 0, null);
            // The context is cast to BaseActivity, so the banner must be hosted by one.
            ADJLVideoUtils.ins().LoadJLVideo((BaseActivity) this.owner.context, 1, new WelfareAdCallback(this));
        } else if (!UserManager.ins().isLogin()) {
            LoginActivity.start(this.owner.context);
        } else {
            this.owner.context.startActivity(new Intent(this.owner.context, WelfareCentreActivity.class));
            HashMap<String, String> params3 = new HashMap<>();
            params3.put("type", "usercenter_banner");
            UMUpLog.upLog(this.owner.context, "enter_welfarecenter", params3);
        }
    }
}
