package com.video.lizhi.future.user.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the two history tab headers in step with the pager: page 0 highlights the first tab,
 * page 1 the second.
 */
class HistoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final HistoryActivity activity;

    HistoryPageChangeListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.select1();
        } else if (position == 1) {
            activity.select2();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
