/*
 * Switches the discover pager to the tapped tab at once, without the scroll animation, whatever
 * the distance.
 */
package com.video.lizhi.discover;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabNavigatorAdapter adapter;
    final int index;

    TabClickListener(TabNavigatorAdapter adapter, int index) {
            this.adapter = adapter;
            this.index = index;
    }

    @Override
    public void onClick(View arg0) {
        adapter.fragment.tabViewPager.setCurrentItem(index, false);

    }
}
