/*
 * Click handler that closes the picker screen directly, with no selection check and no event sent.
 */
package com.video.lizhi.rest.Acticity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PhtotoWingsActivity activity;

    FinishClickListener(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
