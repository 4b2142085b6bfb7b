/*
 * Listens for event 4370 and asks API_Pay to check the current order, using the order number in
 * orderon and VerificationCallback as the response handler.
 */
package com.video.lizhi.pay.activity;

import com.nextjoy.library.core.event.EventListener;
import com.video.lizhi.server.api.API_Pay;

class EventCallback implements EventListener {
    final PayActionActivity activity;

    EventCallback(PayActionActivity payActionActivity) {
        this.activity = payActionActivity;
    }

    @Override
    public void onEvent(int what, int arg1, int arg2, Object obj) {
        // Other event ids are ignored.
        if (what == 4370) {
            API_Pay.ins().payAliOrder("PayActionActivity", activity.orderon, activity.verificationCertificate);
        }
    }
}
