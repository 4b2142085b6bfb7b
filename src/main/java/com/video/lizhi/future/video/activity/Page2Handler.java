/*
 * Message handler for Page2Activity. Message 101 scrolls the video list to KeyPosition, attaches
 * the player to the snapped item's view and requests that item's play URL. Message 102 removes the
 * seek bar's thumb and swaps in a progress drawable.
 */
package com.video.lizhi.future.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.lizhi.R;
import com.video.lizhi.server.api.API_TV;

class Page2Handler extends Handler {
    final Page2Activity activity;

    Page2Handler(Page2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                // Without a snap helper the snapped item cannot be found, so the message is
                // dropped.
                if (activity.snapHelper == null) return;
                try {
                    activity.rvPage2.scrollToPosition(activity.KeyPosition);
                    activity.videoAdapter.setPlayPosition(activity.KeyPosition);
                    View snapView = activity.snapHelper.findSnapView(activity.layoutManager);
                    // If no snap view is found, or its holder is not a MovieViewHolder, an
                    // exception skips every remaining step silently and currentPosition is left
                    // unchanged.
                    RecyclerView.ViewHolder childHolder = activity.rvPage2.getChildViewHolder(snapView);
                    Page2Activity.MovieViewHolder movieHolder = (Page2Activity.MovieViewHolder) childHolder;
                    activity.txVodPlayer.setPlayerView(movieHolder.videoView);
                    // The callback gets this handler so that it can reach the activity and start
                    // playback when the URL arrives. currentPosition is updated before that reply
                    // comes back.
                    API_TV.ins().getPlayurl("", activity.listdetail.get(activity.KeyPosition).getId(), new ShortPlayUrlCallback(this));
                    activity.currentPosition = activity.KeyPosition;
                } catch (Exception e) {
                }

                break;
            case 102:
                if (null != activity.seekbar_progress) {
                    activity.seekbar_progress.setThumb(null);
                    activity.seekbar_progress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.biz_video_progressbar));
                }
                break;

        }
    }
}
