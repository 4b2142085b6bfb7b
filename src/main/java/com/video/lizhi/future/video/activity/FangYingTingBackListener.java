/*
 * Click listener that closes the given FangYingTingActivity by calling finish, whatever view was
 * clicked.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

class FangYingTingBackListener implements View.OnClickListener {
    final FangYingTingActivity activity;

    FangYingTingBackListener(FangYingTingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
