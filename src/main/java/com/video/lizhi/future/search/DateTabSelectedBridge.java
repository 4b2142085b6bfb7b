/*
 * Forwards a tag selection from TextTagAdapter to SearchDateFragment's view pager, so tapping a
 * tab shows the page at that position.
 */
package com.video.lizhi.future.search;

import com.video.lizhi.future.search.adapter.TextTagAdapter;

class DateTabSelectedBridge implements TextTagAdapter.TextTagSelectListener {

    DateTabSelectedBridge(SearchDateFragment frag) {
        this.fragment = frag;
    }

    final SearchDateFragment fragment;

    @Override
    public void onSelect(int position) {
        fragment.viewPager.setCurrentItem(position);
    }
}
