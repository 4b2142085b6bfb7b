/*
 * Handles a section's refresh button for the single-column layout. It logs click_huanyihuan with
 * the section name, the adapter's columnName and both joined by "_", then asks the holder's
 * singleColumnAdapter to load more rather than switch page.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SectionRefreshIClickListener implements android.view.View.OnClickListener {
    final VideoThemeStyleAdapter adapter;
    final int position;
    final VideoThemeStyleAdapter.ThemeListHolder holder;

    SectionRefreshIClickListener(VideoThemeStyleAdapter videothemestyleadapter, int i, VideoThemeStyleAdapter.ThemeListHolder themelistholder) {
        adapter = videothemestyleadapter;
        position = i;
        holder = themelistholder;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // The section is read at click time using the position captured at construction. With
        // columnName "tv" and section "Hot", column_name is "tv_Hot".
        hashmap.put("name", adapter.sections.get(position).getName());
        hashmap.put("column", adapter.columnName);
        hashmap.put("column_name", (new StringBuilder()).append(adapter.columnName).append("_").append(adapter.sections.get(position).getName()).toString());
        UMUpLog.upLog(adapter.context, "click_huanyihuan", hashmap);
        holder.singleColumnAdapter.loadMore();
    }
}
