/*
 * Performs a click on the given view when run, so a tap can be simulated after a delay. A null
 * view is skipped.
 */
package com.video.lizhi.home.feed;

import android.view.View;

class ClickPerformRunnable implements Runnable {


    ClickPerformRunnable(NextChannelClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    private final NextChannelClickListener listener;
    private final View view;

    @Override
    public void run() {
        if (view != null) {
            view.performClick();
        }
    }
}
