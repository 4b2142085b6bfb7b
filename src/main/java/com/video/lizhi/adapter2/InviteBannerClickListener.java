/*
 * Decides what a tap on the invite banner does. When the ad config has a stimulate entry, the
 * first tap of each day, tracked by a preference key built from the day, sends event 2386 and
 * plays a rewarded video; later taps open the invite screen for logged-in users or the login
 * screen otherwise. Without that entry, taps go straight to the invite screen or to login.
 */
package com.video.lizhi.adapter2;

import android.content.Intent;
import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.user.activity.InviteActivity;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.ad.ADJLVideoUtils;
import com.video.lizhi.utils.logic.UserManager;

import java.util.HashMap;

/**
 * 邀请福利广告点击
 */
class InviteBannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;

    InviteBannerClickListener(BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getStimulate() != null) {
            HashMap<String,String> map = new HashMap<>();
            map.put("type","banner2");
            UMUpLog.upLog(adapter.context,"enter_invitefriends", map);
            // The key embeds TimeUtil.formatDay of the current time in seconds, so each new day
            // value yields a fresh key that reads as false.
            if(!PreferenceHelper.ins().getBooleanShareData("stimulate2"+ TimeUtil.formatDay(System.currentTimeMillis()/1000),false)){
                EventManager.getInstance().sendEvent(2386,0,0,null);
                // The flag is stored and committed before the video request, so a second tap on
                // the same day takes the invite path whatever the video's outcome.
                PreferenceHelper.ins().storeBooleanShareData("stimulate2"+ TimeUtil.formatDay(System.currentTimeMillis()/1000),true);
                PreferenceHelper.ins().commit();
                // The adapter's context must be a BaseActivity, because it is cast for the video
                // loader.
                ADJLVideoUtils.ins().LoadJLVideo((BaseActivity) adapter.context,1,new InviteAdCallback(InviteBannerClickListener.this));
            }else if(UserManager.ins().isLogin()){
                adapter.context.startActivity(new Intent(adapter.context, InviteActivity.class));
                HashMap<String,String> map1 = new HashMap<>();
                map1.put("type","usercenter_banner");
                UMUpLog.upLog(adapter.context,"enter_invitefriends", map1);
            }else {
                LoginActivity.start(adapter.context);
            }
        }else if(UserManager.ins().isLogin()){
            adapter.context.startActivity(new Intent(adapter.context, InviteActivity.class));
            HashMap<String,String> map = new HashMap<>();
            map.put("type","usercenter_banner");
            UMUpLog.upLog(adapter.context,"enter_invitefriends", map);
        }else {
            LoginActivity.start(adapter.context);
        }
    }
}
