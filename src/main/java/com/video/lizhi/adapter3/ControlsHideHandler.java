/*
 * Hides a row's playback controls when a delayed message with code 10001 arrives. The bottom
 * control bar, pause button and title are hidden, and the slim bottom progress bar is shown.
 * ControlsToggleListener and VodPlayEventListener post this message with the views packed in a
 * MovieViewBean.
 */
package com.video.lizhi.adapter3;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.video.lizhi.server.entry.MovieViewBean;

class ControlsHideHandler extends Handler {
    final MovieListAdapter adapter;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so this
     * object must be built on a thread that has one.
     */
    ControlsHideHandler(MovieListAdapter movieListAdapter) {
        adapter = movieListAdapter;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        super.handleMessage(message);
        if (message.what == 10001) {
            // Messages with any other code are ignored. An obj that is not a MovieViewBean, or a
            // null view, throws here and the rest of the hide is skipped silently.
            try {
                MovieViewBean movieviewbean = (MovieViewBean) message.obj;
                movieviewbean.getBottom_ll().setVisibility(View.GONE);
                movieviewbean.getBottom_progressbar().setVisibility(View.VISIBLE);
                movieviewbean.getPause_play().setVisibility(View.GONE);
                movieviewbean.getTitle().setVisibility(View.GONE);
            } catch (Exception e) {

            }
        }
    }
}
