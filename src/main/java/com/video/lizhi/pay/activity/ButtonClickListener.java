/*
 * Click listener on the pay button that starts the payment flow through PayActionActivity.goPay.
 */
package com.video.lizhi.pay.activity;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final PayActionActivity activity;

    ButtonClickListener(PayActionActivity payActionActivity) {
        this.activity = payActionActivity;
    }

    @Override
    public void onClick(View view) {
        activity.goPay();
    }
}
