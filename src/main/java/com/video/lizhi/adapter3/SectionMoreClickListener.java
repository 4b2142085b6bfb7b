/*
 * Opens the "more" page for a section, chosen by its jump_more_type. Type 1 opens AllVideoActivity
 * with the section's skip list. Type 2 opens TVHotActivity with the section itself, its name, the
 * column name and its style. Type 3 opens AllBumNewActivity with the section's special id. Each of
 * these first logs click_look_more with the section name, the adapter's columnName and a type
 * label, and type 3 also logs click_album_list_item afterwards. Any other type value does nothing
 * and logs nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.AllVideoActivity;
import com.video.lizhi.future.video.activity.TVHotActivity;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SectionMoreClickListener implements android.view.View.OnClickListener {
    final VideoThemeStyleAdapter adapter;

    final TVSectionList section;

    SectionMoreClickListener(VideoThemeStyleAdapter videothemestyleadapter, TVSectionList tvsectionlist) {
        adapter = videothemestyleadapter;
        section = tvsectionlist;
    }

    @Override
    public void onClick(View v) {
        // Each branch builds its own map. Between branch 1, branch 2 and the first map of branch
        // 3, only the "type" label differs.
        if (section.getJump_more_type() == 1) {
            HashMap<String, String> hashmap = new HashMap<String, String>();
            hashmap.put("name", section.getName());
            hashmap.put("column", adapter.columnName);
            // column_name joins column and section with an underscore, so columnName "movie" and
            // name "Hot" give "movie_Hot".
            hashmap.put("column_name", (new StringBuilder()).append(adapter.columnName).append("_").append(section.getName()).toString());
            hashmap.put("type", "更多影视");
            UMUpLog.upLog(adapter.context, "click_look_more", hashmap);
            AllVideoActivity.startActivity(adapter.context, section.getSkip_list());
        } else if (section.getJump_more_type() == 2) {
            HashMap<String, String> hashmap1 = new HashMap<String, String>();
            hashmap1.put("name", section.getName());
            hashmap1.put("column", adapter.columnName);
            hashmap1.put("column_name", (new StringBuilder()).append(adapter.columnName).append("_").append(section.getName()).toString());
            hashmap1.put("type", "更多列表");
            UMUpLog.upLog(adapter.context, "click_look_more", hashmap1);
            TVHotActivity.startTVHotActivity(adapter.context, section, section.getName(), adapter.columnName, section.getStyle());
        } else if (section.getJump_more_type() == 3) {
            HashMap<String, String> hashmap2 = new HashMap<String, String>();
            hashmap2.put("name", section.getName());
            hashmap2.put("column", adapter.columnName);
            hashmap2.put("column_name", (new StringBuilder()).append(adapter.columnName).append("_").append(section.getName()).toString());
            hashmap2.put("type", "更多专题");
            UMUpLog.upLog(adapter.context, "click_look_more", hashmap2);
            HashMap<String, String> hashmap3 = new HashMap<String, String>();
            hashmap3.put("speccial_id", section.getJump_more_special_id());
            hashmap3.put("column_name", adapter.columnName);
            // These values have no separator, unlike column_name above: columnName "movie" with
            // special id "12" gives "movie12".
            hashmap3.put("column_name_id", (new StringBuilder()).append(adapter.columnName).append(section.getJump_more_special_id()).toString());
            hashmap3.put("column_name_title", (new StringBuilder()).append(adapter.columnName).append(section.getName()).toString());
            hashmap3.put("column_click_location", (new StringBuilder()).append(adapter.columnName).append("查看更多").toString());
            hashmap3.put("is_new", "新版");
            // The page opens before the second event is logged. The map is already complete at
            // that point, so this order changes only timing, not content.
            AllBumNewActivity.startActivity(adapter.context, section.getJump_more_special_id(), "发现");
            UMUpLog.upLog(adapter.context, "click_album_list_item", hashmap3);
        }
    }
}
