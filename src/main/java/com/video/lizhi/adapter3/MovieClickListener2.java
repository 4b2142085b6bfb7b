/*
 * On a click, logs an "enter_qiupian" analytics event tagged with the adapter's page tag, then
 * opens ForumEarnestlyActivity with the movie's news title.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.future.user.activity.ForumEarnestlyActivity;
import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class MovieClickListener2 implements View.OnClickListener {
    final MovieListAdapter adapter;
    final ShortMovieBean.ShortMovie movie;

    MovieClickListener2(MovieListAdapter adapter, ShortMovieBean.ShortMovie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        // The page tag is used twice: joined with a fixed label under "type", and alone under
        // "columnname".
        HashMap hashMap = new HashMap();
        hashMap.put("type", adapter.pageTag + "_影视列表_点击求片");
        hashMap.put("columnname", adapter.pageTag + "");
        UMUpLog.upLog(adapter.context, "enter_qiupian", hashMap);
        ForumEarnestlyActivity.statrt(adapter.context, movie.getNews_title());
    }
}
