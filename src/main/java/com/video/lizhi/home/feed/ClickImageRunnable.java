/*
 * Simulates a user tap on the given ImageView so that its own click listener runs; a null view
 * makes it do nothing.
 */
package com.video.lizhi.home.feed;

import android.widget.ImageView;

class ClickImageRunnable implements Runnable {
    final ShortMovieListFragment owner;
    final ImageView imageView;

    ClickImageRunnable(ShortMovieListFragment fragment, ImageView imageView) {
        owner = fragment;
        this.imageView = imageView;
    }


    @Override
    public void run() {
        if (imageView != null) {
            imageView.performClick();
        }
    }
}
