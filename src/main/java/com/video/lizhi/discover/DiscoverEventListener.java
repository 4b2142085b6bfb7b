/*
 * Receives app-wide events for DiscoverFragment and switches its tab pager in response. It is
 * registered when the fragment builds its view and removed in onDestroy.
 */
package com.video.lizhi.discover;

import com.nextjoy.library.core.event.EventListener;

class DiscoverEventListener implements EventListener {
    final DiscoverFragment fragment;

    DiscoverEventListener(DiscoverFragment that) {
        this.fragment = that;
    }

    @Override
    public void onEvent(int event, int param, int param2, Object data) {
        switch (event) {
            // these events show the album tab
            case 20516:
            case 20517:
                // The pager is null until onCreateView has run, so events that arrive earlier are
                // ignored. Tab indexes follow the order in which setupTabs adds the fragments.
                if (fragment.tabViewPager != null) {
                    fragment.tabViewPager.setCurrentItem(0);
                }
                break;
            // these events show the rank tab
            case 20518:
            case 20519:
                if (fragment.tabViewPager != null) {
                    fragment.tabViewPager.setCurrentItem(2);
                }
                break;
        }
    }
}
