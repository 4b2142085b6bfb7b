/*
 * Handler for FullScreenM3U8Activity with two exit paths. Message 100 shows a long toast and
 * finishes the screen unless it is already finishing; 101 releases location_view when it is
 * present and then finishes. Other codes are ignored.
 */
package com.video.lizhi.future.user.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

class FullScreenM3U8Handler extends Handler {
    final FullScreenM3U8Activity activity;

    FullScreenM3U8Handler(FullScreenM3U8Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                Toast.makeText(activity, "文件不存在，可能已被系统自动清理；", Toast.LENGTH_LONG).show();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            case 101:
                if (activity.location_view != null) {
                    activity.location_view.release();
                }
                // Unlike case 100, this finish call has no isFinishing check.
                activity.finish();
                break;
        }
    }
}
