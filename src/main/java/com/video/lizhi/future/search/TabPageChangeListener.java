/*
 * Keeps the TextTagAdapter tabs in step with SearchDateFragment's view pager by selecting the tab
 * for each newly selected page. DateTabSelectedBridge covers the tab-to-page direction, and scroll
 * callbacks are ignored.
 */
package com.video.lizhi.future.search;

import androidx.viewpager.widget.ViewPager;

import com.video.lizhi.future.search.adapter.TextTagAdapter;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {


    TabPageChangeListener(SearchDateFragment frag, TextTagAdapter tags) {
        this.fragment = frag;
        this.tabs = tags;
    }

    final SearchDateFragment fragment;
    final TextTagAdapter tabs;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        tabs.setSelectedPosition(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
