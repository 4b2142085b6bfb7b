/*
 * Handles a section's change button: it logs a "click_huanyihuan" event naming the section and
 * page, then tells the holder's vertical adapter to switch page.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class SectionChangeClickListener implements View.OnClickListener {
    final VideoThmeStyleAdapter owner;
    final int position;
    final VideoThmeStyleAdapter.VideoThemeViewHolder holder;

    SectionChangeClickListener(VideoThmeStyleAdapter owner, int position, VideoThmeStyleAdapter.VideoThemeViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> hashMap = new HashMap<>();
        // position is captured at bind time, so owner.sectionList must still hold that index when
        // the click arrives, or get throws.
        hashMap.put("name", this.owner.sectionList.get(this.position).getName());
        hashMap.put("column", this.owner.pageName);
        hashMap.put("column_name",
                this.owner.pageName + "_" +
                        this.owner.sectionList.get(this.position).getName());
        UMUpLog.upLog(this.owner.context, "click_huanyihuan", hashMap);

        // Shows the section's next page of videos.
        this.holder.verticalAdapter.switchPage();
    }
}
