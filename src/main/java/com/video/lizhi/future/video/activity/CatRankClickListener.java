/*
 * Reloads the category rank list when tapped. If the activity holds a non-empty key, it shows the
 * loading state and sends the request, and results arrive through the activity's shared data
 * callback.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.server.api.API_TV;

class CatRankClickListener implements View.OnClickListener {
    final VideoToplistActivity activity;

    CatRankClickListener(VideoToplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.key)) {
            activity.emptyLayout.showLoading();
            // The key is sent without its last character, so "abc" is sent as "ab". The isEmpty
            // check above keeps substring from running on an empty key.
            API_TV.ins().getCatRankList(activity.TAG, activity.news_id, activity.key.substring(0, activity.key.length() - 1), activity.dataCallBack);
        }
    }
}
