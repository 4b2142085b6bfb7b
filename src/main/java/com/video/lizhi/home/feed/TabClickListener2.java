package com.video.lizhi.home.feed;

import android.view.View;

/**
 * Switches the host ViewPager to the tapped tab. position is that tab's page index.
 */
class TabClickListener2 implements View.OnClickListener {
    final TabIndicatorAdapter adapter;
    final int position;

    TabClickListener2(TabIndicatorAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Tabs that are not adjacent to the current one are switched without scroll animation
        if (this.position - this.adapter.host.currentTab > 1 || this.adapter.host.currentTab - this.position > 1) {
            // For example, from page 0 a tap on tab 2 jumps directly, while a tap on tab 1
            // scrolls.
            this.adapter.host.viewPager.setCurrentItem(this.position, false);
        } else {
            this.adapter.host.viewPager.setCurrentItem(this.position);
        }
    }
}
