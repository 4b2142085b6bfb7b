/*
 * Reports a movie ad through adUpLoad the first time the row's view is attached to the window,
 * using the same flag as ShortAdAttachListener. The holder's position field goes from 0 to 1 just
 * before the upload, so later attaches of that holder send nothing. Detaching does nothing.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.server.api.API_AD;
import com.video.lizhi.server.entry.ShortMovieBean;

class VideoAdAttachListener implements View.OnAttachStateChangeListener {
    final MovieListAdapter.MovieViewHolder holder;
    final ShortMovieBean.ShortMovie movie;
    final MovieListAdapter parent;

    VideoAdAttachListener(MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieViewHolder, ShortMovieBean.ShortMovie shortMovie) {
        this.parent = movieListAdapter;
        this.holder = movieViewHolder;
        this.movie = shortMovie;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (holder.position == 0) {
            holder.position = 1;
            API_AD.ins().adUpLoad("1", movie.getId());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
