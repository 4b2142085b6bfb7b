package com.video.lizhi.future.user.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the forum board's pager. The tab titles already follow the pager through
 * ViewPagerHelper.bind, and each ForumListFragment loads its own list, so a page change needs no
 * further work here.
 */
class ForumPageChangeListener implements ViewPager.OnPageChangeListener {
    final ForumActivity activity;

    ForumPageChangeListener(ForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
