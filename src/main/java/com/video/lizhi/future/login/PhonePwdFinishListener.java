/*
 * Finishes PhonePwdActivity when EventManager delivers event 32777 or 4097; both cases do the same
 * thing, so a success event from PhoneCodeLoginHandler or from PhonePwdLoginHandler closes this
 * screen.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.core.event.EventListener;

class PhonePwdFinishListener implements EventListener {
    final PhonePwdActivity phonePwdActivity;

    PhonePwdFinishListener(PhonePwdActivity activity) {
        phonePwdActivity = activity;
    }

    @Override
    public void onEvent(int event, int arg1, int arg2, Object data) {
        switch (event) {
            case 32777:
                phonePwdActivity.finish();
                break;
            case 4097:
                phonePwdActivity.finish();
                break;
        }
    }
}
