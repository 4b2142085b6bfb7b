/*
 * Restarts the short-movie list from page 1. It shows the loading state, sets the fragment's
 * pageNumber and loadMode to 1, then requests the list with the fragment's tag, column id and JSON
 * callback.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.video.lizhi.server.api.API_TV;

class ShortMovieClickListener implements View.OnClickListener {
    final ShortMovieListFragment fragment;

    ShortMovieClickListener(ShortMovieListFragment shortMovieListFragment) {
        this.fragment = shortMovieListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.statusView.showLoading();
        this.fragment.pageNumber = 1;
        this.fragment.loadMode = 1;
        API_TV.ins().getShortMovieList(this.fragment.listTag, this.fragment.pageNumber, this.fragment.columnId, this.fragment.loadMode, this.fragment.jsonCallback);
    }
}
