/*
 * Moves TvLiveFragment2 to the next category by clicking the left list's row at currentPosition +
 * 1 after 100 ms, as if the user had tapped it.
 */
package com.video.lizhi.home.feed;

import android.os.Handler;
import android.view.View;

class NextChannelClickListener implements View.OnClickListener {


    NextChannelClickListener(TvLiveFragment2 fragment) {
        this.fragment = fragment;
    }

    private final TvLiveFragment2 fragment;

    @Override
    public void onClick(View v) {
        try {
            //以下为模拟点击
            View nextView = fragment.leftLayoutManager.findViewByPosition(fragment.currentPosition + 1);
            // new Handler() binds to the current thread's looper, so the click is posted back to
            // the thread that received this click.
            new Handler().postDelayed(new ClickPerformRunnable(this, nextView), 100);
        } catch (Exception ignore) {
        }
    }
}
