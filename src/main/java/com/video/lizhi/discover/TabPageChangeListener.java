/*
 * Reacts to discover tab changes by showing the rank-time bar only on the rank tab and logging a
 * click_discover_tab event that names the selected tab.
 */
package com.video.lizhi.discover;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final DiscoverFragment fragment;

    TabPageChangeListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the rank fragment, which setupTabs adds last.
        if (position == 2) {
            fragment.rankLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.rankLayout.setVisibility(View.GONE);
        }
        HashMap<String, String> params = new HashMap<>();
        // Positions outside 0 to 2 send the event with no tabname.
        if (position == 0) {
            params.put("tabname", "专题");
        } else if (position == 1) {
            params.put("tabname", "片库");
        } else if (position == 2) {
            params.put("tabname", "榜单");
        }
        AppLogger.d("position-=" + position);
        UMUpLog.upLog(fragment.getActivity(), "click_discover_tab", params);
    }
}
