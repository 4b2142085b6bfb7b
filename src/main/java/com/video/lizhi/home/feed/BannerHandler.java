/*
 * Runs TvFragment's banner carousel from handler messages. -401 jumps to the first page without
 * animation, 401 advances one page and reposts itself every five seconds, and 405 asks the
 * fragment to rebuild its banners.
 */
package com.video.lizhi.home.feed;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final TvFragment fragment;

    BannerHandler(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        case -401:
            this.fragment.bannerPager.setCurrentItem(0, false);
            break;
        case 401:
            // Returning here without reposting ends the auto-scroll loop while the fragment is
            // paused or hidden, until 401 is posted again.
            if (!this.fragment.isResumed() || !this.fragment.visibleToUser) {
                return;
            }

            if (this.fragment.autoScrollEnabled) {
                // Removing pending 401s before reposting keeps one tick queued, so repeated
                // messages don't speed up the rotation.
                this.fragment.handler.removeMessages(401);
                this.fragment.handler.sendEmptyMessageDelayed(401, 5000L);
                if (this.fragment.visibleToUser) {
                    try {
                        // Any exception from paging is swallowed, and the next tick is already
                        // scheduled.
                        this.fragment.bannerPager.setCurrentItem(this.fragment.bannerPager.getCurrentItem() + 1);
                    } catch (Exception e) {
                    }
                }
            } else {
                this.fragment.handler.removeMessages(401);
            }
            break;
        case 405:
            this.fragment.refreshBanners();
        }

    }
}
