/*
 * Handles the choice of a recommended item on the detail screen. It clears the error flag, records
 * statistics, runs goEliminate, and posts message 18008 with the item index after 100 ms. It then
 * logs a "detail_recommend" event with the index and current news id.
 */
package com.video.lizhi.future.video.activity;

import android.os.Message;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class RecommendClickListener implements com.video.lizhi.future.video.activity.TVParticularsActivity.PichCallBack {
    final TVParticularsActivity activity;

    RecommendClickListener(TVParticularsActivity tvparticularsactivity) {
        activity = tvparticularsactivity;
    }

    @Override
    public void onItemSelected(int i) {
        activity.isError = false;
        activity.statistics(true);
        activity.goEliminate();
        Message message = new Message();
        message.what = 18008;
        message.arg1 = i;
        // Dropping any pending 18008 first means that when several items are chosen within 100 ms,
        // only the last one is handled.
        activity.myHandler.removeMessages(18008);
        activity.myHandler.sendMessageDelayed(message, 100L);
        HashMap hashmap = new HashMap();
        hashmap.put("position", (new StringBuilder()).append("").append(i).toString());
        hashmap.put("newsid", (new StringBuilder()).append("").append(activity.news_id).toString());
        UMUpLog.upLog(activity, "detail_recommend", hashmap);
    }
}
