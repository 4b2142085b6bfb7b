/*
 * Finishes PhoneCodeActivity when event 32777 arrives through EventManager; PhoneCodeLoginHandler
 * sends that event after a successful login, and all other events are ignored.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.core.event.EventListener;

class PhoneCodeFinishListener implements EventListener {
    final PhoneCodeActivity phoneCodeActivity;

    PhoneCodeFinishListener(PhoneCodeActivity activity) {
        phoneCodeActivity = activity;
    }

    @Override
    public void onEvent(int event, int arg1, int arg2, Object data) {
        switch (event) {
            case 32777:
                phoneCodeActivity.finish();
                break;
        }

    }
}
