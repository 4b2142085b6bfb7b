/*
 * Drives the owning fragment's banner pager. Each page selection records the position and
 * schedules a PageJumpRunnable check 300 ms later. It also restarts the 3-second auto-advance
 * timer.
 */
package com.video.lizhi.community.list;

import androidx.viewpager.widget.ViewPager;

import com.video.lizhi.server.entry.DisparkInfo;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final UserCenterFragment owner;
    final DisparkInfo dispatchInfo;

    BannerPageChangeListener(UserCenterFragment fragment, DisparkInfo d) {
        owner = fragment;
        dispatchInfo = d;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentPage = position;
        owner.bannerPager.postDelayed(new PageJumpRunnable(this, position), 300);
        // Removing first leaves only one pending 1021 message, so manual swipes do not stack extra
        // advances.
        owner.bannerHandler.removeMessages(1021);
        owner.bannerHandler.sendEmptyMessageDelayed(1021, 3000);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
