/*
 * Routes a tap on one banner of a BannerPagerAdapter2 by the banner's jump_type string and logs
 * analytics events through UMUpLog. Type "2" opens an album screen, choosing the newer or older
 * album activity from special_info.is_new. Type "3" either opens the link in a web view or, for
 * links containing ".apk", hands the link to MainActivity for download. Type "4" opens a live TV
 * screen, and any other value, including null, opens the video detail screen and logs two
 * channel-click events. The banner and the column name are read from the adapter when the tap
 * arrives.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.future.main.acitivity.MainActivity;
import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.MyVideoPlayActivity;
import com.video.lizhi.future.video.activity.TVLiveActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class BannerClickListener2 implements View.OnClickListener {
    final BannerPagerAdapter2 adapter;
    final int position;

    BannerClickListener2(BannerPagerAdapter2 _adapter, int _position) {
        adapter = _adapter;
        position = _position;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.equals compares null-safely, so a missing jump_type falls through to the final
        // branch.
        if (TextUtils.equals(adapter.banners.get(position).getJump_type(), "2")) {
            HashMap map = new HashMap<>();
            map.put("speccial_id", adapter.banners.get(position).getJump_news_id());
            map.put("title", adapter.banners.get(position).getTitle());
            map.put("column_name", adapter.columnName);
            map.put("column_name_id", adapter.columnName + "_" + adapter.banners.get(position).getJump_news_id());
            map.put("column_name_title", adapter.columnName + "_" + adapter.banners.get(position).getTitle());
            map.put("column_click_location", adapter.columnName + "_" + "Banner");
            // getSpecial_info() is dereferenced directly, so a type "2" banner must carry special
            // info. An is_new of 1 selects the newer screen and any other value selects the older
            // one.
            if (adapter.banners.get(position).getSpecial_info().getIs_new() == 1) {
                map.put("is_new", "新版");
                AllBumNewActivity.startActivity(adapter.context, adapter.banners.get(position).getJump_news_id(), adapter.columnName);
            } else {
                map.put("is_new", "老版");
                AlbumDetailActivity.startActivity(adapter.context, adapter.banners.get(position).getJump_news_id(), adapter.columnName);
            }
            // The event is sent after the screen is started, and is_new records which of the two
            // screens was chosen.
            UMUpLog.upLog(adapter.context, "click_album_list_item", map);
        } else if (TextUtils.equals(adapter.banners.get(position).getJump_type(), "3")) {
            // A link containing ".apk" anywhere, not only at its end, goes to download. This
            // branch needs a non-null jump link, and the download path casts the adapter's context
            // to MainActivity, so it only works for banners hosted in that activity.
            if (!adapter.banners.get(position).getJump_link().contains(".apk")) {
                HashMap labelMap = new HashMap<>();
                labelMap.put("click_movice_type", "H5" + adapter.banners.get(position).getJump_link());
                UMUpLog.upLog(adapter.context, "click_movie_cover", labelMap);
                MyVideoPlayActivity.startVideoWebView(adapter.context
                        , adapter.banners.get(position).getTitle(),
                        adapter.banners.get(position).getJump_link());
            } else {
                ((MainActivity) adapter.context).dowloadAPApp(adapter.banners.get(position).getJump_link());
            }
        } else if (TextUtils.equals(adapter.banners.get(position).getJump_type(), "4")) {
            HashMap labelMap = new HashMap<>();
            labelMap.put("click_movice_type", "直播" + adapter.banners.get(position).getTitle());
            UMUpLog.upLog(adapter.context, "click_movie_cover", labelMap);
            // The live screen is started with the banner's news id as its first argument and with
            // empty strings and 0 for the rest.
            TVLiveActivity.Companion.start(adapter.context, adapter.banners.get(position).getJump_news_id(), "", "", 0);
        } else {
            // The screen is started first, so an exception in the logging below can only happen
            // after navigation.
            TVParticularsActivity.instens(adapter.context, adapter.banners.get(position).getJump_news_id());

            HashMap labelMap = new HashMap<>();
            labelMap.put("type", adapter.banners.get(position).getType());
            labelMap.put("movieid", adapter.banners.get(position).getJump_news_id());
            labelMap.put("column", adapter.columnName);
            labelMap.put("column_title", adapter.columnName + "_" + adapter.banners.get(position).getTitle() + "");
            labelMap.put("title", adapter.banners.get(position).getTitle());
            labelMap.put("click_movice_type", "TV");
            AppLogger.d("点击---click_movie_cover");
            UMUpLog.upLog(adapter.context, "click_movie_cover", labelMap);


            HashMap map = new HashMap<>();
            map.put("column", adapter.columnName);
            // The empty string adds no separator, so column "Home" gives "Home_banner".
            map.put("column_channel", adapter.columnName + "" + "_banner");
            try {
                map.put("newsid", adapter.banners.get(position).getJump_news_id());
                map.put("video_title", adapter.banners.get(position).getTitle());
                map.put("video_all", adapter.columnName + "_" + "banner" + "_" + adapter.banners.get(position).getTitle());
                UMUpLog.upLog(adapter.context, "home_column_channel_click", map);
                // A second, per-column event name is built from the column name passed through
                // StringHelper.convert and then lower-cased. An exception here is swallowed, by
                // which time the first event has already been sent.
                UMUpLog.upLog(adapter.context, "home_column_channel_click_" + lib.text.util.helper.StringHelper.convert(adapter.columnName, "").toLowerCase(), map);
            } catch (Exception e) {

            }
        }
    }
}
