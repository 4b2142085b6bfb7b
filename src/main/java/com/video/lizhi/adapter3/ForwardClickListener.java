/*
 * Forwards a tap to the row's player view by calling its performClick. Both views therefore run
 * the same click handler, and any change to the player's handler applies here too.
 */
package com.video.lizhi.adapter3;

import android.view.View;

class ForwardClickListener implements android.view.View.OnClickListener {
    final MovieListAdapter adapter;

    final MovieListAdapter.MovieViewHolder holder;

    ForwardClickListener(MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieviewholder) {
        adapter = movieListAdapter;
        holder = movieviewholder;
    }

    @Override
    public void onClick(View v) {
        holder.player.performClick();
    }
}
