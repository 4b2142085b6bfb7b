/*
 * Logs a tap on a live-room item as an analytics event, sending the room's rid as the title and a
 * fixed type label; the tap does nothing else.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.video.lizhi.server.entry.ShortMovieBean;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class HotRoomClickListener implements View.OnClickListener {
    final ShortMovieBean.ShortMovie movie;
    final MovieListAdapter parent;

    HotRoomClickListener(MovieListAdapter movieListAdapter, ShortMovieBean.ShortMovie shortMovie) {
        this.parent = movieListAdapter;
        this.movie = shortMovie;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        // getHotBean() is read without a null check, so the movie must carry hot-room data.
        map.put("title", movie.getHotBean().getRid());
        map.put("type", "刷一刷");
        UMUpLog.upLog(parent.context, "nineshow_liveroom", map);
    }
}
