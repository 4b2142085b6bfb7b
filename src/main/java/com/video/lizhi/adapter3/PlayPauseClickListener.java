/*
 * Each tap toggles the adapter's shared player between pause and resume. The button background is
 * set to the action the next tap will perform.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.R;

class PlayPauseClickListener implements android.view.View.OnClickListener {
    final MovieListAdapter adapter;
    final MovieListAdapter.MovieViewHolder holder;

    PlayPauseClickListener(MovieListAdapter adapter, MovieListAdapter.MovieViewHolder movieviewholder)
    {
        this.adapter = adapter;
        holder = movieviewholder;
    }

    @Override
    public void onClick(View v)
    {
        // The choice is made from the player's live state, not from the icon, so a tap follows the
        // real state even when the icon was last set elsewhere.
        if(adapter.player.isPlaying())
        {
            holder.pausePlay.setBackgroundResource(R.drawable.ic_vod_play_normal);
            adapter.player.pause();
        } else
        {
            holder.pausePlay.setBackgroundResource(R.drawable.ic_vod_pause_normal);
            adapter.player.resume();
        }
    }
}
