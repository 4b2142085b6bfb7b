package com.video.lizhi.future.main.acitivity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the day tab row in step with the calendar pager: the selected page's day is highlighted
 * and scrolled into view.
 */
class ChaseCalendarPageListener implements ViewPager.OnPageChangeListener {
    final ChaseCalendarActivity activity;

    ChaseCalendarPageListener(ChaseCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.zhuiGengTimeListAdapter != null) {
            activity.zhuiGengTimeListAdapter.setSelectedDay(position);
            activity.rv_tab.scrollToPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
