/*
 * Passes each newly selected banner page to hotAdapter so the highlighted tag follows the pager;
 * HomTabSelectedBridge handles the tag-to-pager direction. Scroll callbacks are ignored.
 */
package com.video.lizhi.future.search;

import androidx.viewpager.widget.ViewPager;

class SearchHomPageChangeListener implements ViewPager.OnPageChangeListener {
    SearchHomPageChangeListener(SearchHomFragment frag) {
        this.fragment = frag;
    }

    final SearchHomFragment fragment;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        this.fragment.hotAdapter.setSelectedPosition(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
