/*
 * Handles a tap on a home-page module item: it chooses a screen from the item's fields and logs
 * analytics events through UMUpLog. An item with a special_id opens an album page. Otherwise,
 * play_type "2" opens live TV and any other value opens the on-demand detail page. The play events
 * are logged only when both the column title and the channel name are non-empty. The album event
 * is always logged, and the recommend event only when the channel name is empty.
 */
package com.video.lizhi.utils;

import lib.text.util.helper.StringHelper;

import android.content.Context;
import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.TVLiveActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.VideoThmeStyleModel;

import java.util.HashMap;

public class ClickUtils {

    /**
     * 处理首页模块条目的点击，打开专辑、直播或点播页面并上报统计
     */
    public static void cliCkModelItem(String video_title, VideoThmeStyleModel model, Context context, int itemtype, String channel_name) {
        AppLogger.d("video_name", video_title + "_" + channel_name);
        // special_id picks the branch: empty means a single video, non-empty means an album.
        if (TextUtils.isEmpty(model.getSpecial_id())) {
            if (TextUtils.equals("2", model.getPlay_type())) {//直播
                if (!TextUtils.isEmpty(video_title) && !TextUtils.isEmpty(channel_name)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("column", video_title);
                    map.put("column_channel", video_title + "_" + channel_name);
                    map.put("play_type", "直播");
                    try {
                        map.put("vid", model.getVid());
                        map.put("video_title", "直播_" + model.getTitle());
                        map.put("video_all", video_title + "_" + channel_name + "_" + model.getTitle());
                    } catch (Exception e) {

                    }
                    try {
                        UMUpLog.upLog(context, "home_column_channel_click", map);
                        // The same map is logged twice: once under a shared event name, and once
                        // under that name plus the column title converted by StringHelper and
                        // lower-cased, giving a per-column event.
                        UMUpLog.upLog(context, "home_column_channel_click_" + StringHelper.convert(video_title, "").toLowerCase(), map);
                    } catch (Exception e) {

                    }
                }
                // The live page opens whether or not any logging ran.
                TVLiveActivity.Companion.start(context, model.getVid(), "", "", 0);
            } else {//点播
                if (!TextUtils.isEmpty(video_title) && !TextUtils.isEmpty(channel_name)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("column", video_title);
                    map.put("column_channel", video_title + "_" + channel_name);
                    map.put("test", "12345");
                    map.put("play_type", "点播");
                    try {
                        map.put("newsid", model.getNews_id());
                        map.put("video_title", model.getTitle());
                        map.put("video_all", video_title + "_" + channel_name + "_" + model.getTitle());
                    } catch (Exception e) {

                    }
                    try {
                        UMUpLog.upLog(context, "home_column_channel_click", map);
                        UMUpLog.upLog(context, "home_column_channel_click_" + StringHelper.convert(video_title, "").toLowerCase(), map);
                    } catch (Exception e) {

                    }
                }
                // Type 2 shows a toast instead of opening the detail page. The logs above still
                // run.
                if (model.getType() == 2)
                    ToastUtil.showBottomToast("尚未上映，欢迎订阅");
                else
                    TVParticularsActivity.instens(context, model.getNews_id());
                // An empty channel name marks a tap in the home recommend scroll. It is logged as
                // newsId_title under a per-column event name.
                if (TextUtils.isEmpty(channel_name)) {//首页滑动日志
                    HashMap<String, String> map = new HashMap<>();
                    map.put("info", model.getNews_id() + "_" + model.getTitle());
                    UMUpLog.upLog(context, "home_recommend_" + StringHelper.convert(video_title, "").toLowerCase(), map);
                }
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", model.getTitle());
            map.put("column_name", video_title);
            map.put("column_name_id", video_title + "_" + model.getSpecial_id());
            map.put("column_name_title", video_title + "_" + model.getTitle());
            // itemtype 101 is recorded as a vertical scroll; any other value is recorded as
            // horizontal.
            if (101 != itemtype) {
                map.put("column_click_location", video_title + "横板滑动");
            } else {
                map.put("column_click_location", video_title + "竖版滑动");
            }
            // is_new "1" opens the new album screen. Any other value, including null, opens the
            // old one.
            if (TextUtils.equals("1", model.getIs_new())) {
                map.put("is_new", "新版");
                AllBumNewActivity.startActivity(context, model.getSpecial_id(), video_title);
            } else {
                map.put("is_new", "老版");
                AlbumDetailActivity.startActivity(context, model.getSpecial_id(), video_title);
            }

            // Logged after the album screen has been started.
            UMUpLog.upLog(context, "click_album_list_item", map);
        }

    }
}
