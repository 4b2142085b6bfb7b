/*
 * Routes taps on user-center menu items, keyed by each item's exact title string, to the matching
 * screen or action. Along the way it logs an analytics event through UMUpLog. The two ad entries
 * act only when TvADEntry's stored ad info enables them. When they do, they clear their badge,
 * persist a flag and broadcast event 2372. Titles matching no case are ignored.
 */
package com.video.lizhi.community.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.AppUtils;
import com.video.lizhi.adapter2.UserCenterAdapter;
import com.video.lizhi.future.user.activity.DownloadTestActivity;
import com.video.lizhi.future.user.activity.ForumActivity;
import com.video.lizhi.future.user.activity.HistoryActivity;
import com.video.lizhi.future.video.activity.FeedBackActivity;
import com.video.lizhi.information.SettingActivity;
import com.video.lizhi.rest.Acticity.GeneralWebActivity;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.DeviceUtil;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class MenuItemClickHandler extends UserCenterAdapter.UserCenterListener {
    final UserCenterFragment owner;

    MenuItemClickHandler(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(String title) {
        // This is a switch on a String, so the title must equal the label exactly, and a null
        // title throws NullPointerException.
        switch (title) {
            case "天天赚钱":
                // Acts only if loaded ad info exists, has an ad_lr block and that block's show
                // flag equals 1; otherwise the tap does nothing. loadADInfo is called afresh for
                // each check.
                if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getAd_lr() != null && TvADEntry.loadADInfo().getAd_lr().getShow() == 1) {
                    owner.itemsAdapter.hideBadge("天天赚钱");
                    // Saves lanren_red as true and commits it before event 2372 is sent.
                    PreferenceHelper.ins().storeBooleanShareData("lanren_red", true);
                    PreferenceHelper.ins().commit();
                    EventManager.getInstance().sendEvent(2372, 0, 0, null);
                    UMUpLog.upLog(owner.getActivity(), "ad_lanrenfuli");
                }
                break;
            case "借钱中心":
                // Same gating as above but on the ad_jq block; when enabled it also opens a web
                // page with that block's title and URL.
                if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getAd_jq() != null && TvADEntry.loadADInfo().getAd_jq().getShow() == 1) {
                    owner.itemsAdapter.hideBadge("借钱中心");
                    PreferenceHelper.ins().storeBooleanShareData("jieqian_red", true);
                    PreferenceHelper.ins().commit();
                    EventManager.getInstance().sendEvent(2372, 0, 0, null);
                    GeneralWebActivity.start(owner.getActivity(), TvADEntry.loadADInfo().getAd_jq().getTitle(), TvADEntry.loadADInfo().getAd_jq().getUrl());
                    UMUpLog.upLog(owner.getActivity(), "ad_jieqianzhongxin");
                }
                break;
            case "观看历史":
                // HistoryActivity is reused with a mode number: 1 here, 2 for 我的收藏 and 3 for 我的追更.
                HashMap<String, String> mm = new HashMap<>();
                mm.put("source", "user");
                UMUpLog.upLog(owner.getActivity(), "click_user_history", mm);
                HistoryActivity.startActivity(owner.getActivity(), 1);
                break;
            case "我的下载":
                HashMap<String, String> map = new HashMap<>();
                map.put("source", "user");
                UMUpLog.upLog(owner.getActivity(), "user_dowload", map);
                DownloadTestActivity.startActivity(owner.getActivity());
                break;
            case "我的收藏":
                HistoryActivity.startActivity(owner.getActivity(), 2);
                UMUpLog.upLog(owner.getActivity(), "click_user_dowload");
                break;
            case "求片社区":
                ForumActivity.statrt(owner.getActivity());
                UMUpLog.upLog(owner.getActivity(), "enter_qiupian_bbs");
                break;
            case "我的追更":
                UMUpLog.upLog(owner.getActivity(), "user_zhuigeng");
                HistoryActivity.startActivity(owner.getActivity(), 3);
                break;
            case "意见反馈":
                // Builds a JSON object with channel and city. The channel comes from
                // WalleChannelReader when it is non-empty, otherwise from
                // DeviceUtil.getChannelName with argument "4". The city falls back to "-1". A
                // JSONException is only printed, so the feedback screen still opens.
                try {
                    JSONObject object = new JSONObject();

                    if (TextUtils.isEmpty(WalleChannelReader.getChannel(AppUtils.getApplication()))) {
                        object.put("channel", DeviceUtil.getChannelName(AppUtils.getApplication(), "4"));
                    } else {
                        object.put("channel", WalleChannelReader.getChannel(AppUtils.getApplication()));
                    }
                    object.put("city", PreferenceHelper.ins().getStringShareData("city_sort", "-1"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FeedBackActivity.startActivity(owner.getActivity());
                HashMap<String, String> mp = new HashMap<>();
                mp.put("MANUFACTURER", Build.MANUFACTURER);
                mp.put("MODEL", Build.MODEL);
                // Joins the two with an underscore, e.g. manufacturer X and model Y give "X_Y".
                mp.put("MANUFACTURER_MODEL", Build.MANUFACTURER + "_" + Build.MODEL);
                UMUpLog.upLog(owner.getActivity(), "click_feedback", mp);
                break;
            case "Potato交流群":
                // Logging and opening the external group page share one try block that swallows
                // any exception. So if no app can handle ACTION_VIEW, the tap is silently ignored.
                try {
                    HashMap<String, String> mmm = new HashMap<>();
                    mmm.put("source", "usercenter");
                    UMUpLog.upLog(owner.getActivity(), "click_later_url", mmm);
                    Uri uri = Uri.parse("https://m.community.example/group1");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.getActivity().startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case "系统设置":
                SettingActivity.startActivity(owner.getActivity());
                UMUpLog.upLog(owner.getActivity(), "phone_setting");
                break;
        }
    }
}
