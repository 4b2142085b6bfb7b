/*
 * Handles a tap on one ranked video. It logs a "click_cat_list_video" event with the video id,
 * title, owning column name and 1-based position. It then opens the detail page for that video id.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class RankClickListener implements View.OnClickListener {
    final RankAdapter owner;
    final RankInfo.Lists item;
    final int position;

    RankClickListener(RankAdapter owner, RankInfo.Lists item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newsid", item.getNews_id());
        map.put("title", item.getTitle());
        map.put("value", owner.columnName);
        map.put("des", owner.columnName + "_" + item.getTitle());
        // Reported 1-based, so the first row logs "1".
        map.put("position", "" + (position + 1));
        UMUpLog.upLog(owner.context, "click_cat_list_video", map);

        TVParticularsActivity.instens(owner.context, item.getNews_id());
    }
}
