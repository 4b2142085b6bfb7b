/*
 * Click listener that keeps a reference to a MovieListAdapter and does nothing when clicked.
 */
package com.video.lizhi.adapter3;

class EmptyClickListener implements android.view.View.OnClickListener {

    final MovieListAdapter adapter;

    EmptyClickListener(com.video.lizhi.adapter3.MovieListAdapter movieListAdapter) {
        this.adapter = movieListAdapter;
    }

    @Override
    public void onClick(android.view.View v) {

    }
}
