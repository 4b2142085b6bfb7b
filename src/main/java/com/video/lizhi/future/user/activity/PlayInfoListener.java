/*
 * Sets the download date activity's isDowload when event 6180 arrives, which lets
 * DismissFinishListener finish the activity when the popup closes. Other events are ignored.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;

class PlayInfoListener implements EventListener {
    final DownloadDateTestActivity activity;

    PlayInfoListener(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public void onEvent(int i, int i2, int i3, Object obj) {
        if (i == 6180) {
            AppLogger.d("获取到播放信息AA");
            this.activity.isDowload = true;
        }
    }
}
