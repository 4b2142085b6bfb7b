/*
 * Parses a JSON reply into VideoStyleInfo and appends its ask-type entries to the list behind
 * ForumEarnestlyActivity's adapter, then refreshes that adapter.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.VideoStyleInfo;

class ForumTypeLoadCallback extends HttpCallback {
    final ForumEarnestlyActivity activity;

    ForumTypeLoadCallback(ForumEarnestlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String result, int the, String headers, int content, boolean resultkk) {
        if (the == 200 && !TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            VideoStyleInfo videoStyleInfo = gson.fromJson(result, VideoStyleInfo.class);
            // Appends rather than replaces, so each handled reply adds its entries after any
            // already in names.
            activity.names.addAll(videoStyleInfo.getAsk_type());
            activity.earnestlyAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
