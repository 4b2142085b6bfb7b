/*
 * When the popup closes, finishes the activity if it is not already finishing and isDowload is
 * set; PlayInfoListener sets that flag on event 6180.
 */
package com.video.lizhi.future.user.activity;

import android.widget.PopupWindow;

class DismissFinishListener implements PopupWindow.OnDismissListener {
    final DownloadDateTestActivity activity;

    DismissFinishListener(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public void onDismiss() {
        if (!this.activity.isFinishing() && this.activity.isDowload) {
            this.activity.finish();
        }
    }
}
