/*
 * On completion, removes the entry with this news id from the shared collect list and saves the
 * list, even when nothing matched.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.video.lizhi.server.entry.VideoModel;

class CollectRemoveCallback implements HistoryActivity.LoadCompleteCallback {
    final String newsId;

    CollectRemoveCallback(String s) {
        this.newsId = s;
    }

    @Override
    public void onComlpete() {
        // Only the last matching index is removed; -1 means no entry had this id.
        int i = -1;
        for (int i2 = 0; i2 < HistoryActivity.localCollect.size(); i2++) {
            if (TextUtils.equals(this.newsId, ((VideoModel) HistoryActivity.localCollect.get(i2)).getNews_id())) {
                i = i2;
            }
        }
        if (i != -1) {
            HistoryActivity.localCollect.remove(i);
        }
        HistoryActivity.saveCollectInfo(HistoryActivity.localCollect);
    }
}
