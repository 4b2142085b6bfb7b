/*
 * Forwards a tap to the holder's player view by calling performClick on it, so tapping this view
 * acts like tapping the player.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final MovieListAdapter.MovieViewHolder holder;
    final MovieListAdapter parent;

    ViewClickListener(MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieViewHolder) {
        this.parent = movieListAdapter;
        this.holder = movieViewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.player.performClick();
    }
}
