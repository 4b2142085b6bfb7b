/*
 * Resumes the activity's player when the download popup closes, undoing the pause applied when the
 * popup was shown.
 */
package com.video.lizhi.future.video.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final DownloadPermissionListener outer;

    PopupDismissListener(DownloadPermissionListener listener) {
        this.outer = listener;
    }

    @Override
    public void onDismiss() {
        this.outer.activity.superVodPlayerView.onResume();
    }
}
