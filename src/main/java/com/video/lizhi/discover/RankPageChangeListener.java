/*
 * Logs an analytics event each time a rank tab is selected. The event name includes the position
 * (tab 1 gives click_rank_tab_1), and the tab's value is sent as tabName.
 */
package com.video.lizhi.discover;

import androidx.viewpager.widget.ViewPager;

import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    final RankFragment fragment;

    RankPageChangeListener(RankFragment that) {
        this.fragment = that;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any failure, such as a position past the end of values, is caught so that logging cannot
        // interfere with the page switch.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("tabName", (String) fragment.values.get(position));
            UMUpLog.upLog(fragment.getActivity(), "click_rank_tab_" + position, params);
        } catch (Exception e) {
        }
    }
}
