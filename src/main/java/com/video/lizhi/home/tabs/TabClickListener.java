/*
 * Switches the home pager to the page of a tapped tab title; the tab index works as a page index
 * because setupTabs removes tabs that get no page.
 */
package com.video.lizhi.home.tabs;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final TabNavigatorAdapter navigatorAdapter;

    final int index;

    TabClickListener(TabNavigatorAdapter navigatorAdapter, int index) {
        this.navigatorAdapter = navigatorAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        navigatorAdapter.fragment.viewPager.setCurrentItem(index);
    }
}
