/*
 * Handles messages for the download date activity, but only while it is not finishing. Code 1003
 * refreshes the adapter if one exists. Code 1201 sets the size text that CacheSizeTask built.
 */
package com.video.lizhi.future.user.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;

class DownloadDateTestHandler extends Handler {
    final DownloadDateTestActivity activity;

    DownloadDateTestHandler(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (!this.activity.isFinishing()) {
            int i = message.what;
            // Any what value other than 1003 and 1201 is ignored.
            if (i != 1003) {
                if (i == 1201) {
                    // The text arrives in obj, and the cast requires a SpannableStringBuilder.
                    this.activity.tv_video_list_size.setText((SpannableStringBuilder) message.obj);
                }
            } else if (this.activity.adapter != null) {
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
