/*
 * Item click handler for AllVideoFragment's list. It reports an allvideo_play_source event with an
 * empty source and the item's title through UMUpLog, then opens TVParticularsActivity for the
 * item's news id.
 */
package com.video.lizhi.home.feed;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.video.lizhi.future.video.activity.TVParticularsActivity;
import com.video.lizhi.utils.UMUpLog;

import java.util.HashMap;

class VideoItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AllVideoFragment fragment;

    VideoItemClickListener(AllVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, long viewType) {
        AppLogger.debug("position==" + position);
        HashMap<String, String> playSource = new HashMap<>();
        playSource.put("source", "");
        // The adapter position is used directly as the videoList index for both the title and the
        // news id.
        playSource.put("title", this.fragment.videoList.get(position).getTitle());
        UMUpLog.upLog(this.fragment.getActivity(), "allvideo_play_source", playSource);
        TVParticularsActivity.instens(this.fragment.getActivity(), this.fragment.videoList.get(position).getNews_id());
    }
}
