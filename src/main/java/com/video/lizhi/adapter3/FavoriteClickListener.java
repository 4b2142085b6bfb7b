/*
 * Toggles the favorite state of one short movie when its collect button is clicked. The state is
 * kept in preferences under "newsid" plus the movie's news id. Adding writes a record through
 * HistoryActivity.addCollectModle, and removing calls deleteCollect. In both branches the holder's
 * icon and label are switched to match the new state.
 */
package com.video.lizhi.adapter3;

import com.video.lizhi.R;

class FavoriteClickListener implements android.view.View.OnClickListener {

    final com.video.lizhi.adapter3.MovieListAdapter adapter;
    final com.video.lizhi.server.entry.ShortMovieBean.ShortMovie movie;
    final com.video.lizhi.adapter3.MovieListAdapter.MovieViewHolder holder;

    FavoriteClickListener(MovieListAdapter movieListAdapter,
                          com.video.lizhi.server.entry.ShortMovieBean.ShortMovie shortMovie,
                          MovieListAdapter.MovieViewHolder movieViewHolder) {
        this.adapter = movieListAdapter;
        this.movie = shortMovie;
        this.holder = movieViewHolder;
    }

    @Override
    public void onClick(android.view.View v) {
        String collect_id = movie.getNews_id();
        // A missing key reads as false, so a movie that was never collected takes the add branch.
        boolean isCollect = com.video.lizhi.utils.PreferenceHelper.ins().getBooleanShareData("newsid" + collect_id, false);
        if (!isCollect) {
            com.video.lizhi.utils.PreferenceHelper.ins().storeBooleanShareData("newsid" + collect_id, true);
            com.video.lizhi.future.user.activity.HistoryActivity.addCollectModle(collect_id, movie.getNews_title(), "", movie.getVideo_img(), movie.getNews_type() + "", "0", "0");
            holder.collectIcon.setImageResource(R.drawable.collect_ic_select);
            holder.collectText.setText("已收藏");
        } else {
            com.video.lizhi.utils.PreferenceHelper.ins().storeBooleanShareData("newsid" + collect_id, false);
            com.video.lizhi.future.user.activity.HistoryActivity.deleteCollect(collect_id);
            holder.collectIcon.setImageResource(R.drawable.collect_ic);
            holder.collectText.setText("收藏正片");
        }
        // One commit after either branch saves the flag stored above.
        com.video.lizhi.utils.PreferenceHelper.ins().commit();
    }
}
