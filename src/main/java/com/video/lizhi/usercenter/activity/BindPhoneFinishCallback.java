/*
 * Event listener that closes the bind-phone screen when an event with code 32777 arrives; every
 * other code is ignored, as are the three extra arguments.
 */
package com.video.lizhi.usercenter.activity;

import com.nextjoy.library.core.event.EventListener;

class BindPhoneFinishCallback implements EventListener {
    final BindPhoneActivity activity;

    BindPhoneFinishCallback(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    @Override
    public void onEvent(int what, int arg1, int arg2, Object obj) {
        if (what == 32777) {
            activity.finish();
        }
    }
}
