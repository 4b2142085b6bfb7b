/*
 * Receives TXVodPlayer events for one row of MovieListAdapter and updates that row's views. A gate
 * first pauses the shared player on any event other than 2005 while the list fragment is hidden,
 * while the adapter's column is not the current one, or while nothing is playing. Past the gate,
 * events other than 2005 are logged. Only the row whose position equals adapter.playingIndex then
 * reacts, by event code: 2004/2013 show controls, 2005 updates progress, 2006 ends the row, 2009
 * schedules the auto-hide, and 2007, -2301 and 2103 show the spinner.
 */
package com.video.lizhi.adapter3;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.tencent.liteav.demo.play.utils.TCTimeUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.video.lizhi.constants.PlayState;
import com.video.lizhi.home.feed.ShortMovieListFragment;
import com.video.lizhi.server.entry.MovieViewBean;
import com.video.lizhi.server.entry.ShortMovieBean;

class VodPlayEventListener implements ITXVodPlayListener {
    final MovieListAdapter adapter;
    final int position;
    final MovieListAdapter.MovieViewHolder holder;
    final ShortMovieBean.ShortMovie movie;


    VodPlayEventListener(MovieListAdapter movieListAdapter, int i, MovieListAdapter.MovieViewHolder movieviewholder, ShortMovieBean.ShortMovie shortmovie) {
        adapter = movieListAdapter;
        position = i;
        holder = movieviewholder;
        movie = shortmovie;
    }

    @Override
    public void onNetStatus(TXVodPlayer txvodplayer, Bundle bundle){
    }

    @Override
    public void onPlayEvent(TXVodPlayer txvodplayer, int i, Bundle bundle) {
        // outside the visible, active column only progress events are handled
        if (!ShortMovieListFragment.isFragmentVisible || adapter.columnIndex != PlayState.currentColumnIndex || adapter.playingIndex == -1){
            // Event 2005 passes the gate even when inactive, but it still changes only the row
            // matching playingIndex, and no row matches when playingIndex is -1.
            if (i != 2005){
                // Every other event pauses the shared player and stops here, so no views change
                // while inactive.
                adapter.player.pause();
                return;
            }
        }
        // Event 2005 is left out of the log. Other events log their code and EVT_MSG text under
        // the adapter's logTag.
        if(i != 2005) {
                String s = (new StringBuilder()).append("TXVodPlayer onPlayEvent event: ").append(i).append(", ").append(bundle.getString("EVT_MSG")).toString();
                AppLogger.log(adapter.logTag, new Object[]{
                        s
                });
            }
            // Each listener knows its own row position, and only the one matching playingIndex
            // touches its views.
            if(adapter.playingIndex == position) {
                int j = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                int k = bundle.getInt("EVT_PLAY_DURATION_MS");
                // For 2004 or 2013, the spinner, cover, play overlay, end panel and bottomBar are
                // hidden. The pause button and bottom bar are shown, and the movie's over flag is
                // cleared.
                if (i == 2004 || i == 2013) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.cover.setVisibility(View.GONE);
                    holder.player.setVisibility(View.GONE);
                    holder.imPlayer.setVisibility(View.GONE);
                    holder.overRel.setVisibility(View.GONE);
                    holder.bottomBar.setVisibility(View.GONE);
                    holder.pausePlay.setVisibility(View.VISIBLE);
                    holder.bottomLl.setVisibility(View.VISIBLE);
                    movie.setOver(false);
                } else if (i == 2005) {
                    // The bundle gives milliseconds and the views show whole seconds: 65400 ms
                    // gives progress 65, and 120000 ms gives a max of 120.
                    holder.tvCurrent.setText(TCTimeUtils.formattedTime(j / 1000L));
                    holder.tvDuration.setText(TCTimeUtils.formattedTime(k / 1000L));
                    holder.seekbarProgress.setProgress(j / 1000);
                    holder.seekbarProgress.setMax(k / 1000);
                    holder.bottomProgressBar.setProgress(j / 1000);
                    holder.bottomProgressBar.setMax(k / 1000);
                } else if (i != 2007 && i != -2301 && i != 2103) {
                    if (i == 2014) {
                        holder.progressBar.setVisibility(View.GONE);
                    } else if (i == 2006) {
                        txvodplayer.stopPlay(false);
                        holder.cover.setVisibility(View.VISIBLE);
                        holder.imPlayer.setVisibility(View.VISIBLE);
                        holder.player.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.bottomLl.setVisibility(View.GONE);
                        holder.pausePlay.setVisibility(View.GONE);
                        holder.overRel.setVisibility(View.VISIBLE);
                        movie.setOver(true);
                        // notifyItemChanged must run before playingIndex is reset to -1, because
                        // it uses the old index to rebind the finished row.
                        adapter.notifyItemChanged(adapter.playingIndex);
                        adapter.playingIndex = -1;
                    } else if (i == 2009) {
                        // This is the same auto-hide as in ControlsToggleListener: any pending
                        // 10001 is cancelled, then a fresh one carrying these views is posted 3000
                        // ms later.
                        adapter.handler.removeMessages(10001);
                        Message message = Message.obtain();
                        message.what = 10001;
                        MovieViewBean movieviewbean = new MovieViewBean();
                        movieviewbean.setBottom_ll(holder.bottomLl);
                        movieviewbean.setBottom_progressbar(holder.bottomProgressBar);
                        movieviewbean.setPause_play(holder.pausePlay);
                        movieviewbean.setTitle(holder.title);
                        message.obj = movieviewbean;
                        adapter.handler.sendMessageDelayed(message, 3000L);
                    }
                } else {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
            }
    }
}
