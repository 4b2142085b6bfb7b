/*
 * Handles a tap on one banner page: when the banner at the stored position has a jump news id, it
 * logs a click event with the page name and title, then opens the detail screen for that id.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.BannerList;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class BannerClickListener implements View.OnClickListener {

    int position;
    BannerPagerAdapter adapter;
    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // Banners without a jump news id do nothing when tapped.
        if (!TextUtils.isEmpty(((BannerList) adapter.banners.get(position)).getJump_news_id())) {
            HashMap map = new HashMap<>();
            map.put("column", adapter.pageName);
            // Any exception while filling these extra fields is swallowed, so the event is still
            // logged with at least the column.
            try {
                map.put("newsid", ((BannerList) adapter.banners.get(position)).getJump_news_id());
                map.put("video_title", ((BannerList) adapter.banners.get(position)).getTitle());
                map.put("video_all", adapter.pageName + "_" + ((BannerList) adapter.banners.get(position)).getTitle());
            } catch (Exception e) {

            }

            UMUpLog.upLog(adapter.context, "click_bum_style_banner", map);
            TVParticularsActivity.instens(adapter.context, ((BannerList) adapter.banners.get(position)).getJump_news_id());
        }
    }
}
