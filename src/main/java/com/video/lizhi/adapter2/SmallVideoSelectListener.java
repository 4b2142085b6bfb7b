/*
 * Toggles a short-video row's news_id in SmallVideoHistoryFragment.selectedIds and swaps its icon
 * between selected and normal, but only while the row's remove layout is visible; otherwise the
 * tap does nothing. HistorySmallVideoAdapter reads the same set on each bind, so the toggle
 * survives row recycling.
 */
package com.video.lizhi.adapter2;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.community.list.SmallVideoHistoryFragment;
import com.video.lizhi.server.entry.VideoModel;

class SmallVideoSelectListener implements View.OnClickListener {
    final HistorySmallVideoAdapter adapter;
    final HistorySmallVideoAdapter.SmallVideoViewHolder holder;
    final VideoModel model;

    SmallVideoSelectListener(HistorySmallVideoAdapter adapter, HistorySmallVideoAdapter.SmallVideoViewHolder holder, VideoModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (holder.removeLayout.getVisibility()== View.VISIBLE){
            if(SmallVideoHistoryFragment.selectedIds.contains(model.getNews_id())){
                SmallVideoHistoryFragment.selectedIds.remove(model.getNews_id());
                holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
            }else {
                SmallVideoHistoryFragment.selectedIds.add(model.getNews_id());
                holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
            }
        }
    }
}
