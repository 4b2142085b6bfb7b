/*
 * Click listener that calls finish on Page2Activity unless the activity is already finishing, so
 * finish is not called twice.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

class Page2BackListener implements View.OnClickListener {
    final Page2Activity activity;

    Page2BackListener(Page2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
