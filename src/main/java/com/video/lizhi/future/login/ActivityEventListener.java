/*
 * Closes the given RegisterActivity when an event of type 32777 arrives. Other event types and all
 * arguments are ignored.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.core.event.EventListener;

class ActivityEventListener implements EventListener {
    final RegisterActivity activity;

    ActivityEventListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Object obj) {
        if (32777 == eventType)
            activity.finish();
    }
}
