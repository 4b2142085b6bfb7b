/*
 * Starts playback of a tapped movie row in MovieListAdapter's shared player. Without a network
 * connection it only shows a toast. Otherwise it stops whatever is playing and redraws the row
 * that was playing. It then records the new row as both playing and selected, posts event 2400
 * with the position, and either plays the row's video URL or resets the playing item when the URL
 * is empty.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.ToastUtil;

class MovieClickListener implements View.OnClickListener {
    final MovieListAdapter.MovieViewHolder holder;
    final ShortMovieBean.ShortMovie movie;
    final MovieListAdapter parent;
    final int position;

    MovieClickListener(MovieListAdapter movieListAdapter, MovieListAdapter.MovieViewHolder movieViewHolder, int i, ShortMovieBean.ShortMovie shortMovie) {
        this.parent = movieListAdapter;
        this.holder = movieViewHolder;
        this.position = i;
        this.movie = shortMovie;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isConnected(parent.context)) {
            ToastUtil.showBottomToast("网络异常");
        } else {
            parent.handler.removeMessages(10001);
            holder.player.setVisibility(View.GONE);
            holder.imPlayer.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            if (parent.player.isPlaying()) {
                AppLogger.print("MovieListFragment", "暂停22222222222222");
                parent.player.setVodListener(null);
                parent.player.stopPlay(false);
            }
            // The old row is redrawn before playingIndex is overwritten below, because after that
            // its index is lost; -1 means nothing was playing.
            if (parent.playingIndex != -1) {
                AppLogger.log("playIndex=" + parent.playingIndex);
                parent.notifyItemChanged(parent.playingIndex);
            }
            parent.playingIndex = position;
            parent.selectedIndex = position;
            EventManager.ins().sendEvent(2400, 0, position, null);

            // A null or empty URL skips startPlay, and the row is reset instead.
            if (!TextUtils.isEmpty(movie.getVideo_url())) {
                parent.startPlay(holder, position, movie, movie.getVideo_url());
            } else {
                parent.resetPlayingItem();
            }
        }
    }
}
