/*
 * Event listener for FullScreenM3U8Activity that calls dissmiss when event 21880 arrives and
 * ignores every other code, along with the notify mode, priority and payload.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.core.event.EventListener;

class FullScreenEventListener implements EventListener {
    final FullScreenM3U8Activity activity;

    FullScreenEventListener(FullScreenM3U8Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventCode, int notifyMode, int minPriority, Object event) {
        if (eventCode == 21880) {
            activity.dissmiss();
        }
    }
}
