/*
 * Forwards a TagAdapter selection to SearchHomFragment's banner pager, which then shows the page
 * at the selected position.
 */
package com.video.lizhi.future.search;

import com.video.lizhi.future.search.adapter.TagAdapter;

class HomTabSelectedBridge implements TagAdapter.TagSelectListener {

    HomTabSelectedBridge(SearchHomFragment frag) {
        this.fragment = frag;
    }

    final SearchHomFragment fragment;

    @Override
    public void select(int pos) {
        fragment.bannerPager.setCurrentItem(pos);
    }
}
