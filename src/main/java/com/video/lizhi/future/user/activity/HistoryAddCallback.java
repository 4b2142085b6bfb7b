/*
 * On completion, puts the given video at the front of the shared history list and keeps
 * localHisNsId in step. It caps the history at 50 entries and saves both lists.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.video.lizhi.server.entry.VideoModel;

class HistoryAddCallback implements HistoryActivity.LoadCompleteCallback {
    final String newsId;
    final VideoModel model;

    HistoryAddCallback(String s, VideoModel videoModel) {
        this.newsId = s;
        this.model = videoModel;
    }

    @Override
    public void onComlpete() {
        // Only the last matching index is removed, from both lists, which must stay aligned index
        // by index.
        int i = -1;
        for (int i2 = 0; i2 < HistoryActivity.localHis.size(); i2++) {
            if (TextUtils.equals(this.newsId, ((VideoModel) HistoryActivity.localHis.get(i2)).getNews_id())) {
                i = i2;
            }
        }
        if (i != -1) {
            HistoryActivity.localHis.remove(i);
            HistoryActivity.localHisNsId.remove(i);
        }
        // At 50 or more entries, the last one is dropped before adding, so a full list stays at
        // 50. For example, 50 entries with no match lose the oldest and gain this one.
        if (HistoryActivity.localHis.size() >= 50) {
            HistoryActivity.localHis.remove(HistoryActivity.localHis.size() - 1);
            HistoryActivity.localHisNsId.remove(HistoryActivity.localHisNsId.size() - 1);
            HistoryActivity.localHis.add(0, this.model);
            HistoryActivity.localHisNsId.add(0, this.model.getNews_id());
        } else {
            HistoryActivity.localHis.add(0, this.model);
            HistoryActivity.localHisNsId.add(0, this.model.getNews_id());
        }
        HistoryActivity.saveHisInfo(HistoryActivity.localHis, HistoryActivity.localHisNsId);
    }
}
