/*
 * Handles a tap on an album card in the search results. It builds an analytics map that describes
 * the album and the search entry point, then opens one of two album screens depending on the
 * bean's is_new flag. Last, it uploads the map as a click_album_list_item event through the
 * adapter's context.
 */
package com.video.lizhi.future.search.adapter;

import android.view.View;

import com.video.lizhi.future.rankalbum.activity.AlbumDetailActivity;
import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.server.entry.PichVariethBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class AlbumItemClickListener implements View.OnClickListener {
    final PichAdapter.PichViewHolder holder;
    final PichVariethBean bean;

    AlbumItemClickListener(PichAdapter.PichViewHolder holder, PichVariethBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("speccial_id", bean.getId());
        mHashMap.put("title", bean.getTitle());
        mHashMap.put("column_name", "搜索");
        mHashMap.put("column_name_id", "搜索"+bean.getId());
        mHashMap.put("column_name_title", "搜索"+bean.getTitle());
        mHashMap.put("column_click_location", "搜索_专题列表");
        // Only an is_new value of exactly 1 picks the newer album screen; any other value falls to
        // the older detail screen, and the is_new log entry records which one was opened.
        if (bean.getIs_new()==1) {
            mHashMap.put("is_new", "新版");
            AllBumNewActivity.startActivity(holder.adapter.context, bean.getId(), "搜索");
        } else {
            mHashMap.put("is_new", "老版");
            AlbumDetailActivity.startActivity(holder.adapter.context, bean.getId(), "搜索");
        }
        UMUpLog.upLog(holder.adapter.context, "click_album_list_item", mHashMap);
    }
}
