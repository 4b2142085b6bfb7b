package com.video.lizhi.future.main.acitivity;

import android.content.DialogInterface;

/**
 * Dismiss hook for the message dialog built in LaterInfoResponseCallback; closing that dialog
 * continues startup by calling the activity's dowloadRunVideo.
 */
class DownloadAfterDismissListener implements DialogInterface.OnDismissListener {
    final LaterInfoResponseCallback owner;

    DownloadAfterDismissListener(LaterInfoResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        this.owner.activity.dowloadRunVideo();
    }
}
