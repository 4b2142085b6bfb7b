/*
 * Handles a tap on a rank card: logs click_rank_list_video with the item, the adapter's value and
 * the rank, then opens TVParticularsActivity for the item's news id.
 */
package com.video.lizhi.adapter;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.RankInfo;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class RankClickListener implements View.OnClickListener {
    final RankAdapter.RankViewHolder owner;
    final RankInfo.Lists item;
    final int position;

    RankClickListener(RankAdapter.RankViewHolder owner, RankInfo.Lists item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HashMap map = new HashMap();
        map.put("newsid", this.item.getNews_id());
        map.put("title", this.item.getTitle());
        map.put("value", this.owner.adapter.value);
        map.put("des", this.owner.adapter.value + "_" + this.item.getTitle());
        // Addition runs left to right before the string join, so position 0 is logged as "1", not
        // "01".
        map.put("position", this.position + 1 + "");
        UMUpLog.upLog(this.owner.adapter.context, "click_rank_list_video", map);
        TVParticularsActivity.instens(this.owner.adapter.context, this.item.getNews_id());
    }
}
