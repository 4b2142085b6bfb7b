/*
 * Click listener that calls finish on MyVideoPlayActivity unless the activity is already
 * finishing, so finish is not called twice.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

class MyVideoPlayBackListener implements View.OnClickListener {
    final MyVideoPlayActivity activity;

    MyVideoPlayBackListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
