package com.video.lizhi.future.main.acitivity;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.log.AppLogger;

/**
 * Page changes of MaJiaActivity's tab pager; the indicator follows through ViewPagerHelper, so
 * only the switch is logged.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MaJiaActivity activity;

    TabPageChangeListener(MaJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        AppLogger.d("MaJiaActivity tab position-=" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
