/*
 * Routes numeric EventManager events to MainActivity: toggling views, switching tabs in mTabHost,
 * fetching ad and user data, and pausing downloads. Each action code maps to one branch of the
 * if-chain, and codes not listed are ignored. Some branches chain further work: 4101 hands the
 * reply to AdJsonCallback, 21760 posts SelectFirstTabRunnable, and 20518 and 20516 fire follow-up
 * events.
 */
package com.video.lizhi.future.main.acitivity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

class MainMessageHandler implements EventListener {

    final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int action, int whatParam, int extra, Object data) {
        if (action == 4371) {
            // Any exception from outToken is swallowed, so the login_succeed log below is still
            // sent.
            try {
                activity.outToken();
            } catch (Exception e) {

            }
            UMUpLog.upLog(activity, "login_succeed");
        } else if (action == 2386) {
            activity.ad_jl.setVisibility(View.VISIBLE);
        } else if (action == 2387) {
            activity.ad_jl.setVisibility(View.INVISIBLE);
        } else if (action == 4101) {
            API_AD.ins().adSDK(activity.TAG, new AdJsonCallback(this));
        } else if (action == 2372) {
            // With no mine_redio view the branch returns early; otherwise the dot is hidden first
            // and shown again only when the rule below holds.
            if (activity.mine_redio != null) {
                activity.mine_redio.setVisibility(View.GONE);
            } else {
                return;
            }
            if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getAd_lr() != null && TvADEntry.loadADInfo().getAd_jq() != null) {
                // The dot shows when ad_lr or ad_jq has show 1 and its matching lanren_red or
                // jieqian_red flag is still false; for example, ad_lr show 1 with lanren_red false
                // shows it whatever ad_jq holds.
                if ((TvADEntry.loadADInfo().getAd_lr().getShow() == 1 && !PreferenceHelper.ins().getBooleanShareData("lanren_red", false))
                        || (TvADEntry.loadADInfo().getAd_jq().getShow() == 1 && !PreferenceHelper.ins().getBooleanShareData("jieqian_red", false))) {
                    activity.mine_redio.setVisibility(View.VISIBLE);
                }
            }

        } else if (action == 2371) {
            activity.mTabHost.setCurrentTab(2);
        } else if (action == 2361) {
            activity.initScreenUtils();
        } else if (action == 2368) {
            if (activity.mScreenShot != null)
                activity.mScreenShot.unregister();
        } else if (action == 4097) {
            API_User.ins().getUserInfo(activity.TAG, activity.getuserinfo);
        } else if (action == 21760) {
            // new Handler() binds to the looper of the thread delivering this event, and the tab
            // switch runs 200 ms later.
            new Handler().postDelayed(new SelectFirstTabRunnable(this), 200);
        } else if (action == 20518) {
            // The com.video.lizhi package uses tab index 3 here and any other package name uses 2;
            // follow-up event 20519 is then sent with a delay of 10.
            if (activity.getPackageName().equals("com.video.lizhi"))
                activity.mTabHost.setCurrentTab(3);
            else
                activity.mTabHost.setCurrentTab(2);
            EventManager.getInstance().sendEventDelayed(20519, 0, 0, 0, 10);
        } else if (action == 20516) {
            if (activity.getPackageName().equals("com.video.lizhi"))
                activity.mTabHost.setCurrentTab(3);
            else
                activity.mTabHost.setCurrentTab(2);
            EventManager.getInstance().sendEventDelayed(20517, 0, 0, 0, 10);
        } else if (action == 328293) {
            activity.mTabHost.setCurrentTab(0);
        } else if (action == 328294) {
            HashMap<String, String> eventValue = new HashMap<String, String>();
            // data must be a String or null here; any other type throws ClassCastException.
            eventValue.put("book_page_name", (String) data);
            UMUpLog.upLog(activity, "open_book_page", eventValue);
        } else if (action == 20487) {
            // wifi断开时暂停正在下载的任务
            if (whatParam == 102) {
                // Entries are paused only when the OPERATOR_DOWLOAD preference is false and
                // p.c().d() is true; each status 1 entry becomes 2 and the list is saved back.
                boolean isSetting = PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false);
                if (!isSetting) {
                    if (jaygoo.library.m3u8downloader.p.c().d()) {
                        LinkedList<DownBean> strings = DLUtils.ins().getDownLoadInfo();
                        for (int i = 0; i < strings.size(); i++) {
                            if (strings.get(i).getStatus() == 1) {
                                strings.get(i).setStatus(2);
                            }
                        }
                        DLUtils.ins().setDownLoadInfo(strings);
                        // The toast appears whenever the list has entries, even if none were at
                        // status 1.
                        if (strings.size() != 0)
                            ToastUtil.showBottomToast("wifi已断开，下载已暂停");
                    }
                }

            }

        } else if (action == 2375) {
            activity.user_srcoll_hit.setVisibility(View.VISIBLE);
        } else if (action == 9782548) {
            activity.dowloadAdCall();
        } else if (action == 9782550) {
            String url = (String) data;
            // A null or empty URL in data is ignored.
            if (!TextUtils.isEmpty(url)) {
                activity.dowloadAPApp(url);
            }
        }
    }
}
