/*
 * Click listener holding one search term. On click it casts the fragment's host to SearchActivity
 * and starts a search for that term through setSearchDate.
 */
package com.video.lizhi.future.search;

import android.view.View;

class SearchTermClickListener implements View.OnClickListener {
    final SearchHomFragment fragment;

    final String term;

    SearchTermClickListener(SearchHomFragment frag, String term) {
        this.fragment = frag;
        this.term = term;
    }

    @Override
    public void onClick(View v) {

        SearchActivity activity = (SearchActivity) fragment.getActivity();

        activity.setSearchDate(term);
    }
}
