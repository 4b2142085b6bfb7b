/*
 * Receives image pick events for the report screen. For event type 6145 with a payload, it takes a
 * file path from the payload, shows the decoded bitmap in the preview and stores the path on the
 * activity as localPath. Other event types are ignored.
 */
package com.video.lizhi.future.video.activity;

import android.graphics.BitmapFactory;

import com.nextjoy.library.core.event.EventListener;

class ImagePickCallback implements EventListener {
    final ReportActivity activity;

    ImagePickCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, int state, int msg1, Object msg2) {
        switch (eventType) {
            case 6145:
                if (msg2 != null) {
                    // The path is the payload string with its first six characters removed, e.g.
                    // "abcdef/x.png" becomes "/x.png".
                    String path = msg2.toString().substring(6, msg2.toString().length());
                    activity.showImage.setImageBitmap(BitmapFactory.decodeFile(path));
                    activity.localPath = path;
                }
                break;
        }
    }
}
