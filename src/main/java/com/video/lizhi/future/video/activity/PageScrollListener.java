/*
 * Drives a one-video-per-page short movie feed from the activity's RecyclerView scroll events.
 * When scrolling settles on a new snapped item, it pauses the player, shows loading for that row
 * and moves the player view into the row. It then requests the row's play URL through
 * PlayUrlCallback and, near the end of listdetail, fetches the next page through
 * MovieListCallback. The settled position is stored in currentPosition so a repeat settle on the
 * same item does nothing.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.ShortMovieBean;

class PageScrollListener extends RecyclerView.OnScrollListener {
    final Page2Activity activity;

    PageScrollListener(Page2Activity page2activity) {
        activity = page2activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        // State 0 is RecyclerView's idle state, so this work runs only once a fling or drag has
        // fully stopped.
        if (i == 0) {
            View view = activity.snapHelper.findSnapView(activity.layoutManager);
            int j = recyclerview.getChildAdapterPosition(view);
            // Comparing with the stored position skips everything when the user settles back on
            // the same item.
            if (activity.currentPosition != j) {
                activity.txVodPlayer.pause();
                activity.videoAdapter.startLoading(j);
                RecyclerView.ViewHolder viewholder = recyclerview.getChildViewHolder(view);
                if (viewholder != null && (viewholder instanceof Page2Activity.MovieViewHolder)) {
                    // Only rows of MovieViewHolder type receive the player view; other holder
                    // types skip the URL and paging requests.
                    activity.txVodPlayer.setPlayerView(((Page2Activity.MovieViewHolder) viewholder).videoView);
                    // A position at or past the current list size has no movie, so nothing more is
                    // requested.
                    if (j >= activity.listdetail.size()) {
                        return;
                    }
                    API_TV.ins().getPlayurl("", ((ShortMovieBean.ShortMovie) activity.listdetail.get(j)).getId(), new PlayUrlCallback(this, j));
                    // load the next page when the last items are reached
                    if (j > activity.listdetail.size() - 3) {
                        activity.pager = activity.pager + 1;
                        API_TV.ins().getShortMovieList("", activity.pager, 4, 0, new MovieListCallback(this));
                    }
                }
            }
            // Recorded even when the item did not change, so the next idle event compares against
            // this position.
            activity.currentPosition = j;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j) {
    }
}
