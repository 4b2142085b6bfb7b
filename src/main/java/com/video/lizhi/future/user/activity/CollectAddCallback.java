/*
 * On completion, moves the given video to the front of the shared collect list, drops any earlier
 * entry with the same news id, and saves the list.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.video.lizhi.server.entry.VideoModel;

class CollectAddCallback implements HistoryActivity.LoadCompleteCallback {
    final String newsId;
    final VideoModel model;

    CollectAddCallback(String s, VideoModel videoModel) {
        this.newsId = s;
        this.model = videoModel;
    }

    @Override
    public void onComlpete() {
        // The loop does not stop at the first hit, so i ends as the last match. If duplicates
        // exist, only that one entry is removed; -1 means none matched.
        int i = -1;
        for (int i2 = 0; i2 < HistoryActivity.localCollect.size(); i2++) {
            if (TextUtils.equals(this.newsId, ((VideoModel) HistoryActivity.localCollect.get(i2)).getNews_id())) {
                i = i2;
            }
        }
        if (i != -1) {
            HistoryActivity.localCollect.remove(i);
        }
        HistoryActivity.localCollect.add(0, this.model);
        HistoryActivity.saveCollectInfo(HistoryActivity.localCollect);
    }
}
