/*
 * Click handler that opens the share board for a short movie, using the movie's share info tagged
 * with its news id.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.server.entry.VideoModel;

class ShortMovieShareListener implements View.OnClickListener {
    final Page2Activity.MovieAdapter holder;
    final ShortMovieBean.ShortMovie movie;

    ShortMovieShareListener(Page2Activity.MovieAdapter holder, ShortMovieBean.ShortMovie movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        // A movie without a news id is not shared, and the click does nothing.
        if (!TextUtils.isEmpty(movie.getNews_id())) {
            VideoModel.ShareInfo sha = movie.getShare_info();
            // The id is written into the share info object before that object is passed to the
            // share board.
            sha.setNews_id(movie.getNews_id());
            AppUtils.showShareBoard(holder.activity, sha, false, null);
        }
    }
}
