/*
 * Key listener for the payment WebView that handles no keys.
 */
package com.video.lizhi.pay.activity;

import android.view.KeyEvent;
import android.view.View;

class ActivityKeyListener implements View.OnKeyListener {
    final PayH5Activity activity;

    ActivityKeyListener(PayH5Activity payH5Activity) {
        this.activity = payH5Activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key event to the default handling.
        return false;
    }
}
