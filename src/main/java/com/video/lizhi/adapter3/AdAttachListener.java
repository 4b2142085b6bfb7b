/*
 * Uploads an ad report for a movie the first time its row's holder is attached to the window,
 * using the holder's position field as a once-only flag.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.ShortMovieBean;

class AdAttachListener implements View.OnAttachStateChangeListener {
    final MovieListAdapter owner;
    final MovieListAdapter.MovieViewHolder holder;
    final ShortMovieBean.ShortMovie movie;

    AdAttachListener(MovieListAdapter owner, MovieListAdapter.MovieViewHolder holder, ShortMovieBean.ShortMovie movie) {
        this.owner = owner;
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Setting position to 1 before the call means later attach events for the same holder send
        // nothing.
        if (this.holder.position == 0) {
            this.holder.position = 1;
            API_AD.ins().adUpLoad("1", this.movie.getId());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // No implementation needed
    }
}
