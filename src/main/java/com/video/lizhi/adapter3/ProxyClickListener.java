/*
 * Forwards a click to the holder's collect icon, so tapping this view runs that icon's listener as
 * if the icon itself had been tapped.
 */
package com.video.lizhi.adapter3;

class ProxyClickListener implements android.view.View.OnClickListener {

    final MovieListAdapter adapter;
    final MovieListAdapter.MovieViewHolder holder;

    ProxyClickListener(com.video.lizhi.adapter3.MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieViewHolder) {
        this.adapter = movieListAdapter;
        holder = movieViewHolder;

    }

    @Override
    public void onClick(android.view.View v) {
        holder.collectIcon.performClick();

    }
}
