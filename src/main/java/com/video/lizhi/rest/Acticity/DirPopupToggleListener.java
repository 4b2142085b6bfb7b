/*
 * Toggles the folder popup: a popup that is showing is dismissed, while a missing or hidden one is
 * handed to initDirPopWind.
 */
package com.video.lizhi.rest.Acticity;

import android.view.View;

class DirPopupToggleListener implements View.OnClickListener {
    final PhtotoWingsActivity activity;

    DirPopupToggleListener(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.dirPopWind != null && this.activity.dirPopWind.isShowing()) {
            this.activity.dirPopWind.dismiss();
        } else {
            this.activity.initDirPopWind();
        }
    }
}
