package com.video.lizhi.future.main.acitivity;

import android.view.View;

/**
 * The back button of AppInfoGdtActivity closes the page.
 */
class AppInfoCloseListener implements View.OnClickListener {
    final AppInfoGdtActivity activity;

    AppInfoCloseListener(AppInfoGdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
