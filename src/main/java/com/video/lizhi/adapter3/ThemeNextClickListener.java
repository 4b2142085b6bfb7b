/*
 * Handles a row's "next" button. Unless the following row is already playing, it sends event 2369
 * through EventManager with arguments 0 and this row's position, then logs movie_next with the
 * page tag.
 */
package com.video.lizhi.adapter3;

import android.view.View;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class ThemeNextClickListener implements android.view.View.OnClickListener {

    MovieListAdapter adapter;
    int position;

    ThemeNextClickListener(MovieListAdapter movieListAdapter, int i) {
        adapter = movieListAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // With position 4 and playingIndex 5, the next row is already playing, so the tap is
        // dropped and nothing is logged or sent.
        if (position + 1 == adapter.playingIndex) {
            return;
        }
        EventManager.getInstance().sendEvent(2369, 0, position, null);
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("columnname", (new StringBuilder()).append("").append(adapter.pageTag).toString());
        UMUpLog.upLog(adapter.context, "movie_next", hashmap);
    }
}
