/*
 * Reacts to events for the download list activity. Event 20485 refreshes the list and lowers the
 * pending count, updating its label, state text and bar. Event 20488 calls onRestart, 20487
 * updates the progress bar from an M3U8Task, and 6180 sets isDowload.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;

import jaygoo.library.m3u8downloader.bean.M3U8Task;

class DownloadEventListener implements EventListener {
    final DownloadTestActivity activity;

    DownloadEventListener(DownloadTestActivity downloadTestActivity) {
        this.activity = downloadTestActivity;
    }

    @Override
    public void onEvent(int i, int i2, int i3, Object obj) {
        if (i == 20485) {
            this.activity.adapter.notifyDataSetChanged();
            // Each 20485 event lowers the count by one. At 0 the state reads 等待中 and rl_root is
            // hidden; otherwise the state reads 下载中 and rl_root is shown.
            this.activity.downloadCount = this.activity.downloadCount - 1;
            this.activity.tv_dowload_number.setText("" + this.activity.downloadCount);
            this.activity.tv_state.setText(this.activity.downloadCount == 0 ? "等待中" : "下载中");
            if (this.activity.downloadCount == 0) {
                this.activity.rl_root.setVisibility(View.GONE);
            } else {
                this.activity.rl_root.setVisibility(View.VISIBLE);
            }
            // Removes one "-1" marker from the static selection list if it is present.
            if (DownloadTestActivity.arrayList.contains("-1")) {
                DownloadTestActivity.arrayList.remove("-1");
            }
        } else if (i == 20488) {
            this.activity.onRestart();
        } else if (i == 20487 && obj != null) {
            // getProgress is multiplied by 100 and truncated, so 0.375 gives 37.
            this.activity.id_dawload_progress.setProgress((int) (((M3U8Task) obj).getProgress() * 100.0f));
        } else if (i == 6180) {
            AppLogger.d("获取到播放信息");
            this.activity.isDowload = true;
        }
    }
}
