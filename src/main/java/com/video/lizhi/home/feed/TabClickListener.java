/*
 * When a tab title is tapped, moves the LooksAndFriendsFragment pager to the index this listener
 * was created with.
 */
package com.video.lizhi.home.feed;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabNavigatorAdapter navigatorAdapter;
    final int index;

    TabClickListener(TabNavigatorAdapter navigatorAdapter, int index) {
        this.navigatorAdapter = navigatorAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        navigatorAdapter.owner.viewPager.setCurrentItem(index);
    }
}
