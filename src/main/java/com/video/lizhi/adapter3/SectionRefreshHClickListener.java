/*
 * Handles a section's refresh button. It logs click_huanyihuan with the section name, its column
 * id, and a column_name made of the adapter's columnName and the section name joined by "_". It
 * then tells the holder's vertical adapter to switch page.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SectionRefreshHClickListener implements android.view.View.OnClickListener {
    final VideoThemeStyleAdapter adapter;
    final int position;
    final VideoThemeStyleAdapter.ThemeListHolder holder;

    SectionRefreshHClickListener(VideoThemeStyleAdapter videothemestyleadapter, int i, VideoThemeStyleAdapter.ThemeListHolder themelistholder) {
        adapter = videothemestyleadapter;
        position = i;
        holder = themelistholder;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        // position is fixed when the listener is built, while sections is read on every click, so
        // the list must still hold that index when tapped. This variant logs column_id where the
        // other two log column.
        hashmap.put("name", adapter.sections.get(position).getName());
        hashmap.put("column_id", adapter.sections.get(position).getColumn_id());
        hashmap.put("column_name", (new StringBuilder()).append(adapter.columnName).append("_").append(adapter.sections.get(position).getName()).toString());
        UMUpLog.upLog(adapter.context, "click_huanyihuan", hashmap);
        holder.verticalAdapter.switchPage();
    }
}
