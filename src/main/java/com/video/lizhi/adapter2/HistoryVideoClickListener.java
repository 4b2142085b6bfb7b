/*
 * Handles taps on a long-form history row in one of two ways, chosen by whether the row's remove
 * layout is visible. While it is visible, the tap toggles the entry in
 * VideoHistoryFragment.selectedIds and swaps the icon. Otherwise, the tap reports a click
 * statistic and opens the detail screen. The adapter, holder and model are captured when the row
 * is bound.
 */
package com.video.lizhi.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.R;
import com.video.lizhi.community.list.VideoHistoryFragment;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class HistoryVideoClickListener implements View.OnClickListener {
    final HistoryVideoAdapter adapter;
    final HistoryVideoAdapter.HistoryVideoViewHolder holder;
    final VideoModel model;

    HistoryVideoClickListener(HistoryVideoAdapter adapter, HistoryVideoAdapter.HistoryVideoViewHolder holder, VideoModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (holder.removeLayout.getVisibility()==View.VISIBLE){
            // An entry counts as selected when either its umeng_tag or its news_id is present;
            // with a non-empty umeng_tag, both keys are added or removed together.
            if(VideoHistoryFragment.selectedIds.contains(model.getNews_id()) || VideoHistoryFragment.selectedIds.contains(model.getUmeng_tag())){
                if(!TextUtils.isEmpty(model.getUmeng_tag())){
                    VideoHistoryFragment.selectedIds.remove(model.getUmeng_tag());
                    VideoHistoryFragment.selectedIds.remove(model.getNews_id());
                }else {
                    VideoHistoryFragment.selectedIds.remove(model.getNews_id());
                }
                holder.removeIcon.setBackgroundResource(R.drawable.his_item_normal);
            }else {
                if(!TextUtils.isEmpty(model.getUmeng_tag())){
                    VideoHistoryFragment.selectedIds.add(model.getUmeng_tag());
                    VideoHistoryFragment.selectedIds.add(model.getNews_id());
                }else{
                    VideoHistoryFragment.selectedIds.add(model.getNews_id());
                }
                holder.removeIcon.setBackgroundResource(R.drawable.his_item_select);
            }
        }else{
            // The "runs" label follows displayMode; a value outside 1 to 3 adds no label, so the
            // event carries only the title.
            HashMap<String, String> statisticsData = new HashMap<String, String>();
            // 1: history, 2: collection, 3: follow-up
            switch (adapter.displayMode){
                case 1:
                    statisticsData.put("runs","历史");
                    break;
                case 3:
                    statisticsData.put("runs","追更");
                    break;
                case 2:
                    statisticsData.put("runs","收藏");
                    break;
            }
            // Appending an empty string turns a null title into the text "null" instead of a null
            // map value.
            statisticsData.put("nmruns",model.getTitle()+"");
            AppLogger.d("打印友盟统计"+new Gson().toJson(statisticsData));
            UMUpLog.upLog(adapter.context,"cy_list_click",statisticsData);
            // The detail screen receives the news id, pl_id and current value from the model.
            TVParticularsActivity.instens(adapter.context, model.getNews_id(), model.getPl_id(), model.getCurrent());
        }
    }
}
