/*
 * Scroll listener for TvFragment's list. Both callbacks only forward to the base
 * RecyclerView.OnScrollListener methods, so it adds no behavior beyond holding the fragment.
 */
package com.video.lizhi.home.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ScrollStateListener extends RecyclerView.OnScrollListener {
    final TvFragment fragment;

    ScrollStateListener(TvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
