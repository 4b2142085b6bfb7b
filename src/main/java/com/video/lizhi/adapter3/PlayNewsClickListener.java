/*
 * Handles the play button on a short-movie row. A movie with no news id, or with the id "0", logs
 * enter_qiupian and opens ForumEarnestlyActivity with the movie title. Any other id logs
 * movie_list_enter_play and opens TVParticularsActivity for that id. Every logged value is built
 * from the adapter's pageTag.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class PlayNewsClickListener implements android.view.View.OnClickListener {
    final MovieListAdapter adapter;
    final ShortMovieBean.ShortMovie movie;


    PlayNewsClickListener(MovieListAdapter movieListAdapter, ShortMovieBean.ShortMovie shortmovie) {
        adapter = movieListAdapter;
        movie = shortmovie;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty covers both null and the empty string, so a missing id takes the same
        // path as "0".
        if (TextUtils.isEmpty(movie.getNews_id()) || TextUtils.equals("0", movie.getNews_id())) {
            HashMap<String, String> hashmap3 = new HashMap<String, String>();
            hashmap3.put("type", (new StringBuilder()).append(adapter.pageTag).append("_影视列表_点击立即播放").toString());
            // Appending to "" only turns pageTag into text. A null pageTag becomes the string
            // "null" rather than failing.
            hashmap3.put("columnname", (new StringBuilder()).append("").append(adapter.pageTag).toString());
            UMUpLog.upLog(adapter.context, "enter_qiupian", hashmap3);
            ForumEarnestlyActivity.statrt(adapter.context, movie.getNews_title());
        } else {
            HashMap<String, String> hashmap2 = new HashMap<String, String>();
            // Values are pageTag, the fixed label and the field joined in that order. With pageTag
            // "home" and id "42", newsid becomes "home_立即播放_42".
            hashmap2.put("title", (new StringBuilder()).append(adapter.pageTag).append("_立即播放_").append(movie.getNews_title()).toString());
            hashmap2.put("newsid", (new StringBuilder()).append(adapter.pageTag).append("_立即播放_").append(movie.getNews_id()).toString());
            hashmap2.put("type", (new StringBuilder()).append(adapter.pageTag).append("_立即播放").toString());
            hashmap2.put("columnname", (new StringBuilder()).append("").append(adapter.pageTag).toString());
            UMUpLog.upLog(adapter.context, "movie_list_enter_play", hashmap2);
            TVParticularsActivity.instens(adapter.context, movie.getNews_id());
        }
    }
}
