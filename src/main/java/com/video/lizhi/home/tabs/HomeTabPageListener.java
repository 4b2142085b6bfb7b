/*
 * Tracks which home page is selected. On each selection it stores the index in
 * HomeFragment.currentPosition, sends event 21761 through EventManager, and sets
 * PlayState.currentVideoType from the matching tab. Scroll callbacks do nothing.
 */
package com.video.lizhi.home.tabs;

import androidx.viewpager.widget.ViewPager;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.constants.PlayState;

class HomeTabPageListener implements ViewPager.OnPageChangeListener {

    final HomeFragment fragment;

    HomeTabPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        fragment.currentPosition = i;
        AppLogger.debug("position2=" + i);
        EventManager.getInstance().sendEvent(21761, 0, 0, null);
        // Skips the type update when the index has no matching tab, for example while tabs is
        // still empty.
        if (fragment.tabs != null && fragment.tabs.size() > i) {
            PlayState.currentVideoType = fragment.tabs.get(i).getVideoType();
            AppLogger.debug("position2====" + fragment.tabs.get(i).getVideoType());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
