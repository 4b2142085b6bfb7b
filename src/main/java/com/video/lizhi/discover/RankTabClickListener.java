/*
 * Moves the rank pager to the tapped tab, animating only between neighbouring tabs.
 */
package com.video.lizhi.discover;

import android.view.View;

class RankTabClickListener implements View.OnClickListener {
    final RankNavigatorAdapter adapter;
    final int index;

    RankTabClickListener(RankNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A gap of more than one page jumps without animation. From tab 0, tapping tab 3 jumps at
        // once, while tapping tab 1 scrolls.
        if (index - adapter.fragment.currentIndex > 1 || adapter.fragment.currentIndex - index > 1) {
            adapter.fragment.viewPager.setCurrentItem(index, false);
        } else {
            adapter.fragment.viewPager.setCurrentItem(index);
        }

    }
}
