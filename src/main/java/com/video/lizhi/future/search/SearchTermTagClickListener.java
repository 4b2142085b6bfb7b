/*
 * Holds a term fixed at construction and, on click, passes it to the hosting SearchActivity's
 * setSearchDate. A host of any other type fails the cast and throws.
 */
package com.video.lizhi.future.search;

import android.view.View;

class SearchTermTagClickListener implements View.OnClickListener {
    final SearchHomFragment fragment;

    final String term;

    SearchTermTagClickListener(SearchHomFragment frag, String term) {
        this.fragment = frag;
        this.term = term;
    }

    @Override
    public void onClick(View view) {
        SearchActivity activity = (SearchActivity) fragment.getActivity();

        activity.setSearchDate(term);
    }
}
