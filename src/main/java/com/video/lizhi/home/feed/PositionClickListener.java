/*
 * Ties a banner view to its index, so a click calls TvFragment.onBannerClick with the position
 * captured at construction.
 */
package com.video.lizhi.home.feed;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final TvFragment fragment;
    final int position;

    PositionClickListener(TvFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBannerClick(this.position);
    }
}
