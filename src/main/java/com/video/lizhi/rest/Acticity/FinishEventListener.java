/*
 * Closes the picker screen when event code 6145 arrives, skipping the call if it is already
 * finishing; other codes and all arguments are ignored.
 */
package com.video.lizhi.rest.Acticity;

import com.nextjoy.library.core.event.EventListener;

class FinishEventListener implements EventListener {
    final PhtotoWingsActivity activity;

    FinishEventListener(PhtotoWingsActivity phtotoWingsActivity) {
        this.activity = phtotoWingsActivity;
    }

    @Override
    public void onEvent(int i, int i2, int i3, Object obj) {
        if (6145 == i && !this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
