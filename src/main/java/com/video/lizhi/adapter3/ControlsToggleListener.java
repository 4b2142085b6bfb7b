/*
 * Toggles a row's playback controls on each tap. When the bottom bar is visible, it is swapped for
 * the slim progress bar. Otherwise the bar is shown and an auto-hide is scheduled three seconds
 * later through the adapter's handler. The title and the pause button each flip from their own
 * current state.
 */
package com.video.lizhi.adapter3;

import android.os.Message;
import android.view.View;

import com.video.lizhi.server.entry.MovieViewBean;

class ControlsToggleListener implements android.view.View.OnClickListener {
    final MovieListAdapter adapter;

    final MovieListAdapter.MovieViewHolder holder;

    ControlsToggleListener(MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieviewholder) {
        adapter = movieListAdapter;
        holder = movieviewholder;
    }

    @Override
    public void onClick(View v) {
        if (holder.bottomLl.getVisibility() == View.VISIBLE) {
            holder.bottomLl.setVisibility(View.GONE);
            holder.bottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLl.setVisibility(View.VISIBLE);
            holder.bottomProgressBar.setVisibility(View.GONE);
            // Any pending hide is cancelled first, so repeated taps leave only one timer. Each
            // show restarts the full 3000 ms wait.
            adapter.handler.removeMessages(10001);
            Message message = Message.obtain();
            message.what = 10001;
            // The bean carries the exact views to hide, so ControlsHideHandler needs no reference
            // back to this holder.
            MovieViewBean movieviewbean = new MovieViewBean();
            movieviewbean.setBottom_ll(holder.bottomLl);
            movieviewbean.setBottom_progressbar(holder.bottomProgressBar);
            movieviewbean.setPause_play(holder.pausePlay);
            movieviewbean.setTitle(holder.title);
            message.obj = movieviewbean;
            adapter.handler.sendMessageDelayed(message, 3000L);
        }
        // Each view reads its own visibility, not bottomLl's. If the two start out of step, they
        // stay out of step after a tap.
        if (holder.title.getVisibility() == View.VISIBLE)
            holder.title.setVisibility(View.GONE);
        else
            holder.title.setVisibility(View.VISIBLE);
        if (holder.pausePlay.getVisibility() == View.VISIBLE)
            holder.pausePlay.setVisibility(View.GONE);
        else
            holder.pausePlay.setVisibility(View.VISIBLE);
    }
}
