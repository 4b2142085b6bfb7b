/*
 * Routes a section's "more" click by its jump type. Type 1 opens AllVideoActivity with the skip
 * list, type 2 opens TVHotActivity with the section, name, page name and style, and type 3 opens
 * AllBumNewActivity for the special id. Each of the three branches first logs "click_look_more";
 * any other jump type does nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.rankalbum.activity.AllBumNewActivity;
import com.video.lizhi.future.video.activity.AllVideoActivity;
import com.video.lizhi.future.video.activity.TVHotActivity;
import com.video.lizhi.server.entry.TVSectionList;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SectionClickListener implements View.OnClickListener {
    final VideoThmeStyleAdapter owner;
    final TVSectionList section;

    SectionClickListener(VideoThmeStyleAdapter owner, TVSectionList section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        // All three branches build the same name, column and column_name entries and differ only
        // in the "type" label, so a key change must be made in each branch.
        if (this.section.getJump_more_type() == 1) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", this.section.getName());
            hashMap.put("column", this.owner.pageName);
            hashMap.put("column_name",
                    this.owner.pageName + "_" + this.section.getName());
            hashMap.put("type", "更多影视");
            UMUpLog.upLog(this.owner.context, "click_look_more", hashMap);
            AllVideoActivity.startActivity(this.owner.context,
                    this.section.getSkip_list());
        } else if (this.section.getJump_more_type() == 2) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", this.section.getName());
            hashMap.put("column", this.owner.pageName);
            hashMap.put("column_name",
                    this.owner.pageName + "_" + this.section.getName());
            hashMap.put("type", "更多列表");
            UMUpLog.upLog(this.owner.context, "click_look_more", hashMap);
            // The whole section object is passed along, not just its list, together with its
            // style.
            TVHotActivity.startTVHotActivity(this.owner.context,
                    this.section,
                    this.section.getName(),
                    this.owner.pageName,
                    this.section.getStyle());
        } else if (this.section.getJump_more_type() == 3) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", this.section.getName());
            hashMap.put("column", this.owner.pageName);
            hashMap.put("column_name",
                    this.owner.pageName + "_" + this.section.getName());
            hashMap.put("type", "更多专题");
            UMUpLog.upLog(this.owner.context, "click_look_more", hashMap);

            // A second map feeds "click_album_list_item". column_name_id and column_name_title
            // join the page name directly to the id or the name with no separator. For example,
            // page "home" and id "42" give "home42", unlike the "_" used for column_name above.
            HashMap<String, String> hashMap4 = new HashMap<>();
            hashMap4.put("speccial_id",
                    this.section.getJump_more_special_id());
            hashMap4.put("column_name",
                    this.owner.pageName);
            hashMap4.put("column_name_id",
                    this.owner.pageName
                            + this.section.getJump_more_special_id());
            hashMap4.put("column_name_title",
                    this.owner.pageName
                            + this.section.getName());
            hashMap4.put("column_click_location",
                    this.owner.pageName + "查看更多");
            hashMap4.put("is_new", "新版");
            // The activity is started before the album event is logged, and its label argument is
            // fixed whatever pageName is.
            AllBumNewActivity.startActivity(this.owner.context,
                    this.section.getJump_more_special_id(),
                    "发现");
            UMUpLog.upLog(this.owner.context,
                    "click_album_list_item",
                    hashMap4);
        }
    }
}
