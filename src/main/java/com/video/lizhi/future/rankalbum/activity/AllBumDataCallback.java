/*
 * Builds the AllBumNewActivity screen from its single album response: banner pager, section list
 * with its adapter, theme colors, title and back icon. It writes straight into the activity's
 * fields, so the recycler view has no adapter until this runs. If more than one banner arrives it
 * starts the auto-scroll loop in BannerAutoScrollHandler. It logs the click event only when both
 * the title and the column name are present.
 */
package com.video.lizhi.future.rankalbum.activity;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.R;
import com.video.lizhi.adapter.ThemeAdapter;
import com.video.lizhi.adapter3.BannerPagerAdapter;
import com.video.lizhi.server.entry.AllbumListInfo;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.UMUpLog;

import java.util.ArrayList;
import java.util.HashMap;

class AllBumDataCallback extends HttpCallback {
    final /* synthetic */ AllBumNewActivity activity;

    AllBumDataCallback(AllBumNewActivity this$0) {
        activity = this$0;
    }

    public boolean onStringResponse(String result, int state, String errorStr, int requestId, boolean isFromCache) {
        // Empty bodies and any status other than 200 are ignored, leaving the screen as it was.
        if (TextUtils.isEmpty(result) || state != 200) {
            return false;
        }
        AllbumListInfo info = new Gson().fromJson(result, AllbumListInfo.class);
        ArrayList<TVSectionList> column_list = info.getColumn_list();
        this.activity.banner_list = info.getBanner_list();
        this.activity.vp_bd.setAdapter(new BannerPagerAdapter(this.activity, this.activity.banner_list, this.activity.column_name));
        AllbumListInfo.SpecialInfo special_info = info.getSpecial_info();
        String bg_color = special_info.getBg_color();
        String font_color = special_info.getFont_color();
        String subtitle_color = special_info.getSubtitle_color();
        String title_color = special_info.getTitle_color();
        // Extra values for the adapter; news_name is null when the activity was opened without it.
        HashMap<String, String> map_up = new HashMap();
        map_up.put("news_name_usname", this.activity.news_name);
        map_up.put("bum_title", special_info.getTitle());
        this.activity.searchDateAdapter = new ThemeAdapter(this.activity, this.activity.column_name, this.activity.infoBeanArrayList, title_color, font_color, subtitle_color, map_up);
        this.activity.rv_community.setAdapter(this.activity.searchDateAdapter);
        if (!TextUtils.isEmpty(bg_color)) {
            this.activity.rl_root.setBackgroundColor(Color.parseColor(bg_color));
        }
        if (!TextUtils.isEmpty(title_color)) {
            this.activity.title.setTextColor(Color.parseColor(title_color));
        }
        this.activity.title.setText(special_info.getTitle());
        // A btnback value of 1 picks the white back icon; any other value uses the default one.
        if (special_info.getBtnback() == 1) {
            this.activity.iv_back.setBackgroundResource(R.drawable.ic_back_white);
        } else {
            this.activity.iv_back.setBackgroundResource(R.drawable.ic_back);
        }
        // Appends without clearing, since the activity requests this data once from onCreate.
        this.activity.infoBeanArrayList.addAll(column_list);
        this.activity.searchDateAdapter.notifyDataSetChanged();
        // First tick after 5000 ms with message 10020, the code BannerAutoScrollHandler checks; a
        // single banner never scrolls.
        if (this.activity.banner_list.size() > 1) {
            this.activity.handler.sendEmptyMessageDelayed(10020, 5000);
        }
        if (TextUtils.isEmpty(special_info.getTitle()) || TextUtils.isEmpty(this.activity.column_name)) {
            return false;
        }
        HashMap<String, String> map = new HashMap();
        map.put("title", special_info.getTitle() + "");
        map.put("column_name", this.activity.column_name + "");
        UMUpLog.upLog(this.activity, "click_specical_title", map);
        return false;
    }
}
