/*
 * Switches playback when a different item in the video list is tapped. The player is reset, the
 * adapter's selection moves, and a new SuperPlayerModel with the activity title and the item's
 * play URL is played.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.nextjoy.library.widget.recycle.BaseRecyclerAdapter;
import com.tencent.liteav.demo.play.SuperPlayerModel;

class VideoItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final TencentVideoActivity activity;

    VideoItemClickListener(TencentVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // Comparing with the adapter's selected index means a repeat tap on the current item does
        // nothing and does not restart it.
        if (position != activity.recyclerNormalAdapter.getSelected()) {
            activity.superVodPlayerView.resetPlayer();
            activity.recyclerNormalAdapter.setSelected(position);
            SuperPlayerModel model = new SuperPlayerModel();
            // Every item uses the activity's title; only the video URL changes with the tapped
            // position.
            model.title = activity.title;
            model.videoURL = activity.dataList.get(position).getPlay_url();
            activity.superVodPlayerView.playWithMode(model);
        }
    }
}
