/*
 * Click handler for one short movie in a MovieListAdapter row. It logs an analytics event through
 * UMUpLog tagged with the adapter's pageTag and then opens a screen, and the movie's news_id
 * decides which one.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ShortMovieClickListener implements View.OnClickListener {
    final ShortMovieBean.ShortMovie movie;
    final MovieListAdapter adapter;

    ShortMovieClickListener(MovieListAdapter adapter, ShortMovieBean.ShortMovie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        // An empty news_id or "0" means there is no playable entry: the handler logs enter_qiupian
        // and opens ForumEarnestlyActivity with the movie title. Any other id logs
        // movie_list_enter_play with the title, id and page tag, then opens TVParticularsActivity
        // for that id.
        if (TextUtils.isEmpty(movie.getNews_id()) || TextUtils.equals("0", movie.getNews_id())) {
            HashMap<String, String> umHashMap = new HashMap<>();
            umHashMap.put("type", adapter.pageTag+"_影视列表_点击立即播放");
            umHashMap.put("columnname", "" + adapter.pageTag);
            UMUpLog.upLog(adapter.context, "enter_qiupian", umHashMap);
            ForumEarnestlyActivity.statrt(adapter.context, movie.getNews_title());
        } else {
            HashMap<String, String> umHashMap = new HashMap<>();
            umHashMap.put("title", adapter.pageTag+"_底部_"+movie.getNews_title());
            umHashMap.put("newsid", adapter.pageTag+"_底部_"+movie.getNews_id());
            umHashMap.put("type", adapter.pageTag+"_底部");
            umHashMap.put("columnname", "" + adapter.pageTag);
            UMUpLog.upLog(adapter.context, "movie_list_enter_play", umHashMap);
            TVParticularsActivity.instens(adapter.context, movie.getNews_id());
        }
    }
}
