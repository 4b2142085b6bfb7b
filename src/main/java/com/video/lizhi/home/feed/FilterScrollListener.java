/*
 * Forwards every scroll of the video grid to AllVideoFragment.updateTopButton, so the back-to-top
 * button follows the first visible position.
 */
package com.video.lizhi.home.feed;

import androidx.recyclerview.widget.RecyclerView;

class FilterScrollListener extends RecyclerView.OnScrollListener {


    FilterScrollListener(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    private final AllVideoFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.updateTopButton();
    }
}
