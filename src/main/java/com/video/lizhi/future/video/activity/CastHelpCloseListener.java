/*
 * Click listener that closes the given CastHelpActivity. The isFinishing check skips a second
 * finish call when the activity is already closing, for example after a quick double tap.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

class CastHelpCloseListener implements View.OnClickListener {
    final CastHelpActivity activity;

    CastHelpCloseListener(CastHelpActivity castHelpActivity) {
        this.activity = castHelpActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
