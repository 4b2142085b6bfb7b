/*
 * Click listener bound to a SearchDateFragment that takes clicks and does nothing with them.
 */
package com.video.lizhi.future.search;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final SearchDateFragment fragment;

    EmptyClickListener(SearchDateFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v) {
    }
}
