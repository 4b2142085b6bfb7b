/*
 * Receives the scan-complete message without reading its contents, dismisses the progress dialog,
 * then fills the views through data2View.
 */
package com.video.lizhi.rest.Acticity;

import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
    final PhtotoWingsActivity activity;

    ImageLoadHandler(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.mProgressDialog.dismiss();
        this.activity.data2View();
    }
}
