/*
 * Key listener set on the WebView for pay type 21 that handles no keys.
 */
package com.video.lizhi.pay.activity;

import android.view.KeyEvent;
import android.view.View;

class WebKeyListener implements View.OnKeyListener {
    final PayH5Activity activity;

    WebKeyListener(PayH5Activity payH5Activity) {
        this.activity = payH5Activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false passes every key event on to the default handling.
        return false;
    }
}
