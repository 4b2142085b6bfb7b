/*
 * Click handler bound to one history VideoModel. It opens TVParticularsActivity with that entry's
 * news id, pl_id and getCurrent value. It then animates the history panel the same way as
 * HistoryHideClickListener and logs a click_main_history event.
 */
package com.video.lizhi.future.main.acitivity;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.AnimatorUtis;
import com.video.lizhi.utils.UMUpLog;

class HistoryItemClickListener implements View.OnClickListener{

    final MainActivity activity;

    final VideoModel model;

    HistoryItemClickListener(MainActivity ee,VideoModel m){
        this.activity = ee;
        this.model = m;
    }

    @Override
    public void onClick(View view) {
        TVParticularsActivity.instens(activity, model.getNews_id(), model.getPl_id(),model.getCurrent());
        AnimatorUtis.showScrollAnimation(activity.rl_his_video, 0, activity.rl_his_video.getHeight(), null);
        UMUpLog.upLog(activity, "click_main_history");
    }

}
