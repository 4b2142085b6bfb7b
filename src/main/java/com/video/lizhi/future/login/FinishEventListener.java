/*
 * Closes LoginActivity when EventManager delivers event 4097 or 32777; any other event falls
 * through the switch and is ignored.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.core.event.EventListener;

class FinishEventListener implements EventListener {
    final LoginActivity loginActivity;

    FinishEventListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onEvent(int event, int arg1, int arg2, Object data) {
        switch (event) {
            case 4097:
            case 32777:
                loginActivity.finish();
                break;
        }
    }
}
