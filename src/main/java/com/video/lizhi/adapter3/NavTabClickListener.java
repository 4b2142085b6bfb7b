/*
 * Opens the destination of a navigation tab according to its url_type, "1" to "9". Targets are an
 * activity named by class, the full video list, a web page, an album page, a TV detail page, an
 * app event, a screening-room page or the chase calendar. Some types log extra analytics. After
 * the branch, a video_nav_classify event is logged with the column and tab name, so unknown types
 * are still counted. Fast repeat clicks and the login redirect of type "1" return before that log.
 */
package com.video.lizhi.adapter3;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.login.LoginActivity;
import com.video.lizhi.future.main.acitivity.ChaseCalendarActivity;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.AllVideoActivity;
import com.video.lizhi.future.video.activity.FangYingTingActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.entry.NavbarTabListModle;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;
import com.video.lizhi.utils.logic.UserManager;

import lib.text.util.helper.StringHelper;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.util.ClickUtil;

import java.util.HashMap;

class NavTabClickListener implements View.OnClickListener {

    final NavTabAdapter adapter;
    final NavbarTabListModle tab;

    NavTabClickListener(NavTabAdapter adapter, NavbarTabListModle tab) {
        this.adapter = adapter;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any navigation or logging.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (TextUtils.equals(tab.getUrl_type(), "1")) {
            try {
                // Tabs marked is_login "1" send a logged-out user to login and stop there, which
                // also skips the final analytics event.
                if (TextUtils.equals("1", tab.getIs_login()) && !UserManager.ins().isLogin()) {
                    LoginActivity.start(adapter.context);
                    return;
                }
                // url_params holds a class name resolved inside this app's package. A wrong name
                // makes startActivity throw; the catch turns that into a toast, and the final log
                // still runs.
                ComponentName comp = new ComponentName(adapter.context.getPackageName(), tab.getUrl_params());
                Intent intent = new Intent();
                intent.setComponent(comp);
                adapter.context.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showBottomToast("配置错误");
            }

        } else if (TextUtils.equals(tab.getUrl_type(), "2")) {
            AllVideoActivity.startActivity(adapter.context, tab.getSkip_condition());
        } else if (TextUtils.equals(tab.getUrl_type(), "3")) {//跳网页
            GeneralWebActivity.start(adapter.context, tab.getName(), tab.getUrl_params());
        } else if (TextUtils.equals(tab.getUrl_type(), "4")) {
            // specical_is_new "0" opens the album detail page, and any other value, null included,
            // opens the new album list page. Both receive the column name plus "_TAB" as their
            // source.
            if (TextUtils.equals("0", tab.getSpecical_is_new())) {
                AlbumDetailActivity.startActivity(adapter.context, tab.getUrl_params(), adapter.columnName+"_TAB");
            } else {
                AllBumNewActivity.startActivity(adapter.context, tab.getUrl_params(), adapter.columnName+"_TAB");
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("column_name", adapter.columnName);
            params.put("column_click_location", adapter.columnName+"_导航栏");
            UMUpLog.upLog(adapter.context, "click_album_list_item", params);
        } else if (TextUtils.equals(tab.getUrl_type(), "5")) {
            TVParticularsActivity.instens(adapter.context, tab.getUrl_params());
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("column", adapter.columnName);
            hashMap.put("column_channel", adapter.columnName+"_tab");
            try {
                hashMap.put("newsid", tab.getUrl_params());
                hashMap.put("video_title", tab.getName() + "");
                UMUpLog.upLog(adapter.context, "home_column_channel_click", hashMap);
                // The second event name gets a suffix made from the column name by
                // StringHelper.convert and lowercased. An exception anywhere in this block skips
                // the logs that follow it.
                String trackid = StringHelper.convert(adapter.columnName, "");
                UMUpLog.upLog(adapter.context, "home_column_channel_click_" + trackid.toLowerCase(), hashMap);
            } catch (Exception e) {
            }
        } else if (TextUtils.equals(tab.getUrl_type(), "6")) {
            // Types "6" and "7" only post an app event with a fixed id and open nothing here.
            EventManager.getInstance().notifyEvent(20518, 0, 0, null);
        } else if (TextUtils.equals(tab.getUrl_type(), "7")) {
            EventManager.getInstance().notifyEvent(2371, 0, 0, null);
        } else if (TextUtils.equals(tab.getUrl_type(), "8")) {
            FangYingTingActivity.startActivity(adapter.context, tab.getName());
        } else if (TextUtils.equals(tab.getUrl_type(), "9")) {//切换追更日历界面
            // The calendar opens first, and then its own start event is logged with the column
            // name.
            ChaseCalendarActivity.statActivity(adapter.context);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("column_chasename", adapter.columnName+"_追更日历");
            UMUpLog.upLog(adapter.context, "start_chase_page", hashMap);
        }
        //关于详细的埋点统计
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("column_name", adapter.columnName);
        hashMap.put("column_name_item", adapter.columnName + "_" + tab.getName() );
        UMUpLog.upLog(adapter.context, "video_nav_classify", hashMap);
    }
}
