/*
 * On any touch of a short-movie page's seek bar, switches the bar to its touch-state drawables and
 * restarts the activity's 3-second timer for message 102. Returning false leaves the event to the
 * seek bar itself.
 */
package com.video.lizhi.future.video.activity;

import android.view.MotionEvent;
import android.view.View;

import com.video.lizhi.R;

class ProgressTouchListener implements View.OnTouchListener {
    final Page2Activity.MovieAdapter holder;
    final Page2Activity.MovieViewHolder seekBarHolder;

    ProgressTouchListener(Page2Activity.MovieAdapter holder, Page2Activity.MovieViewHolder seekBarHolder) {
        this.holder = holder;
        this.seekBarHolder = seekBarHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        seekBarHolder.seekBar.setThumb(holder.activity.getResources().getDrawable(R.drawable.shape_video_thumb));
        seekBarHolder.seekBar.setProgressDrawable(holder.activity.getResources().getDrawable(R.drawable.biz_video_progressbar_h));
        // Removing the message first keeps only one pending, so each touch pushes the timeout
        // back.
        holder.activity.handler.removeMessages(102);
        holder.activity.handler.sendEmptyMessageDelayed(102, 3000L);
        return false;
    }
}
