/*
 * Opens the screen for a short movie row when it is clicked, choosing the destination from the
 * movie's news id. An empty id or the id "0" logs an "enter_qiupian" event and starts
 * ForumEarnestlyActivity with the movie's title. Any other id logs "movie_list_enter_play" with
 * the title and id, and opens TVParticularsActivity for that id.
 */
package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class MovieClickListener implements android.view.View.OnClickListener {
    final Page2Activity.MovieAdapter parentHolder;
    final ShortMovieBean.ShortMovie movie;

    MovieClickListener(Page2Activity.MovieAdapter movieadapter, ShortMovieBean.ShortMovie shortmovie) {
        parentHolder = movieadapter;
        movie = shortmovie;
    }

    @Override
    public void onClick(View view) {
        // Both an empty id and the literal "0" count as having no playable entry.
        if (TextUtils.isEmpty(movie.getNews_id()) || TextUtils.equals("0", movie.getNews_id())) {
            HashMap hashmap = new HashMap();
            hashmap.put("type", "\u6296\u97f3\u70ed\u641c_\u5f71\u89c6\u5217\u8868_\u70b9\u51fb\u7acb\u5373\u64ad\u653e");
            hashmap.put("columnname", "\u6296\u97f3\u70ed\u641c");
            UMUpLog.upLog(parentHolder.activity, "enter_qiupian", hashmap);
            ForumEarnestlyActivity.statrt(parentHolder.activity, movie.getNews_title());
            return;
        } else {
            HashMap hashmap1 = new HashMap();
            // The title and news id are each logged behind the same fixed prefix, so both values
            // share one event category.
            hashmap1.put("title", (new StringBuilder()).append("\u6296\u97f3\u70ed\u641c_\u5e95\u90e8_").append(movie.getNews_title()).toString());
            hashmap1.put("newsid", (new StringBuilder()).append("\u6296\u97f3\u70ed\u641c_\u5e95\u90e8_").append(movie.getNews_id()).toString());
            hashmap1.put("type", "\u6296\u97f3\u70ed\u641c_\u5e95\u90e8");
            hashmap1.put("columnname", "\u6296\u97f3\u70ed\u641c");
            UMUpLog.upLog(parentHolder.activity, "movie_list_enter_play", hashmap1);
            TVParticularsActivity.instens(parentHolder.activity, movie.getNews_id());
            return;
        }
    }
}
