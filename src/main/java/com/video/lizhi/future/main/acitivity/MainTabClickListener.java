/*
 * Reacts to tab changes in the main activity's MyFragmentTabHost. On selection it may toggle the
 * ad_rel banner, then logs an analytics event for tab indexes 0 to 4, and for some tabs also sends
 * an EventManager event or clears a badge. Reselecting tab 0 sends another event, and double
 * clicks do nothing.
 */
package com.video.lizhi.future.main.acitivity;

import android.util.Log;
import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.main.widget.MyFragmentTabHost;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.net.ServerAddressManager;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.UMUpLog;

class MainTabClickListener implements MyFragmentTabHost.TabClickListener{

    final MainActivity activity;

    MainTabClickListener(MainActivity there){
         this.activity = there;
    }

    @Override
    public void onTabDoubleClicked(int index) {

    }

    @Override
    public void onTabSelected(int index) {
        Log.d("main",ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME);
        // The banner is touched only when ad_close is enabled and TvADEntry reports an ad_jy entry
        // whose show value is 1. In that case it is visible on every tab except index 4 and hidden
        // there; otherwise its visibility stays as it was.
        if (activity.ad_close.isEnabled() && TvADEntry.loadADInfo()!=null&&TvADEntry.loadADInfo().getAd_jy() !=null && TvADEntry.loadADInfo().getAd_jy().getShow()==1) {
            if(index!=4){
                activity.ad_rel.setVisibility(View.VISIBLE);
            }else{
                activity.ad_rel.setVisibility(View.GONE);
            }
        }
        switch (index){
            case 0:
                UMUpLog.upLog(activity,"click_tab_yingyuan");
                AppLogger.d("MobclickAgent.onEvent--------"+"click_tab_yingyuan");
                EventManager.getInstance().sendEvent(2355,0,0,null);
                break;
            case 1:
                // Opening tab 1 hides the nine_redio badge, if it exists, and stores ninered=true,
                // committing the preferences right away.
                if (activity.nine_redio!=null){
                    activity.nine_redio.setVisibility(View.GONE);
                    PreferenceHelper.ins().storeBooleanShareData("ninered",true);
                    PreferenceHelper.ins().commit();
                }
                UMUpLog.upLog(activity,"click_tab_hot");
                AppLogger.d("MobclickAgent.onEvent--------"+"click_tab_hot");
                break;
            case 2:
                UMUpLog.upLog(activity,"click_tab_yanzhi");
                AppLogger.d("MobclickAgent.onEvent--------"+"click_tab_yanzhi");
                break;
            case 3:
                UMUpLog.upLog(activity,"click_tab_rank");
                AppLogger.d("MobclickAgent.onEvent--------"+"click_tab_rank");
                break;
            case 4:
                UMUpLog.upLog(activity,"click_tab_mind");
                AppLogger.d("MobclickAgent.onEvent--------"+"click_tab_mind");
                break;
        }
    }

    @Override
    public void onTabReselected(int index) {
        // Only a reselect of tab 0 does anything: it sends event 2374 and logs
        // double_click_back_top.
        if (index == 0) {
            EventManager.getInstance().sendEvent(2374,0,0,null);
            UMUpLog.upLog(activity, "double_click_back_top");
        }
    }
}
