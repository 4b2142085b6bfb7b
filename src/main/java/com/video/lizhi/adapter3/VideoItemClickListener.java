/*
 * Handles a click on a VideoListAdapter row. Type 1 opens TVParticularsActivity for the model's
 * news_id and logs a "chase_list_play" event with the week and title; any other type shows a toast
 * instead. The owner's context and weekText are read when the click happens, so a setWeekText()
 * call made after binding still applies.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

 class VideoItemClickListener implements View.OnClickListener {
     final VideoModel model;
     final VideoListAdapter owner;

     VideoItemClickListener(VideoListAdapter owner, VideoModel model) {
         this.owner = owner;
         this.model = model;
     }

     @Override
     public void onClick(View v) {
         if (model.getType() == 1)  {
             TVParticularsActivity.instens(owner.context, model.getNews_id());
             HashMap<String, String> map = new HashMap<>();
             // The week value gets the "周" prefix, so the default "一" is logged as "周一".
             map.put("week", "周" + owner.weekText);
             map.put("title", model.getTitle());
             UMUpLog.upLog(owner.context, "chase_list_play", map);
         } else {
             ToastUtil.showBottomToast("即将上映,敬请期待!");
         }
     }
 }
