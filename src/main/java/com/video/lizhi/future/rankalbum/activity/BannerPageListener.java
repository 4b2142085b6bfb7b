/*
 * Records the banner a swipe or timed scroll lands on in vp_ps, so the next auto-scroll tick
 * advances from there.
 */
package com.video.lizhi.future.rankalbum.activity;

import androidx.viewpager.widget.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final /* synthetic */ AllBumNewActivity activity;

    BannerPageListener(AllBumNewActivity this$0) {
        activity = this$0;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        activity.vp_ps = position;
    }

    public void onPageScrollStateChanged(int state) {

    }
}
