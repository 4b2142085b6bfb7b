/*
 * Reports a short-movie ad through adUpLoad when the row's view is attached to the window. The
 * holder's position field acts as a sent flag, where 0 means not yet reported. It is set to 1 just
 * before the upload, so later attaches of the same holder send nothing. Detaching does nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.ShortMovieBean;

class ShortAdAttachListener implements View.OnAttachStateChangeListener {
    final MovieListAdapter.MovieViewHolder holder;
    final ShortMovieBean.ShortMovie movie;
    final MovieListAdapter parent;

    ShortAdAttachListener(MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieViewHolder, ShortMovieBean.ShortMovie shortMovie) {
        this.parent = movieListAdapter;
        this.holder = movieViewHolder;
        this.movie = shortMovie;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // report the ad only on the first attach
        if (holder.position == 0) {
            holder.position = 1;
            API_AD.ins().adUpLoad("1", movie.getId());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
