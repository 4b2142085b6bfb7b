/*
 * Toggles a video's follow state from its button. It picks the request type from is_traceup and
 * passes itself to the reply handler, so the handler can reach the adapter, the video and the view
 * holder.
 */
package com.video.lizhi.adapter3;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.util.ClickUtil;
import com.video.lizhi.server.api.API_TV;
import com.video.lizhi.server.entry.VideoModel;

class ChaseClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;
    final VideoModel video;
    final VideoListAdapter.VideoListViewHolder holder;

    ChaseClickListener(VideoListAdapter adapter, VideoModel item, VideoListAdapter.VideoListViewHolder holder) {
        this.adapter = adapter;
        this.video = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (ClickUtil.isFastClick())
            return;

        // Only "0" sends type 1 with ChaseUpdateHandler. Any other value, null included, sends
        // type 2 as a cancel.
        if (TextUtils.equals("0", video.getIs_traceup()))
            API_TV.ins().setCalendarState("", 1, video.getNews_id(), new ChaseUpdateHandler(this));
        else
            API_TV.ins().setCalendarState("", 2, video.getNews_id(), new ChaseCancelCallback(this));
    }
}
