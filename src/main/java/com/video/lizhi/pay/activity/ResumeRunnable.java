/*
 * Runnable that reopens the payment selection by calling PayActionActivity.goPay; it is posted one
 * second after each resume.
 */
package com.video.lizhi.pay.activity;

class ResumeRunnable implements Runnable {
    final PayActionActivity activity;

    ResumeRunnable(PayActionActivity payActionActivity) {
        this.activity = payActionActivity;
    }

    @Override
    public void run() {
        this.activity.goPay();
    }
}
