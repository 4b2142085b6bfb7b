/*
 * Handles drags on a short-movie item's seek bar. Both the start and the end of a drag apply the
 * touch-state drawables and reschedule message 102 on the activity handler for 3 seconds later.
 * Only the end of a drag moves playback.
 */
package com.video.lizhi.future.video.activity;

import android.widget.SeekBar;

import com.video.lizhi.R;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Page2Activity.MovieAdapter holder;
    final Page2Activity.MovieViewHolder seekBarHolder;

    SeekBarListener(Page2Activity.MovieAdapter holder,Page2Activity.MovieViewHolder seekBarHolder) {
        this.holder = holder;
        this.seekBarHolder = seekBarHolder;
    }

    /**
     * Intermediate progress values are ignored, so dragging does not seek until the finger is
     * lifted.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarHolder.seekBar.setThumb(holder.activity.getResources().getDrawable(R.drawable.shape_video_thumb));
        seekBarHolder.seekBar.setProgressDrawable(holder.activity.getResources().getDrawable(R.drawable.biz_video_progressbar_h));
        holder.activity.handler.removeMessages(102);
        holder.activity.handler.sendEmptyMessageDelayed(102, 3000L);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBarHolder.seekBar.setThumb(holder.activity.getResources().getDrawable(R.drawable.shape_video_thumb));
        seekBarHolder.seekBar.setProgressDrawable(holder.activity.getResources().getDrawable(R.drawable.biz_video_progressbar_h));
        holder.activity.handler.removeMessages(102);
        holder.activity.handler.sendEmptyMessageDelayed(102, 3000L);
        // The player is sought to the bar's final progress value, once per drag.
        holder.activity.txVodPlayer.seek(seekBar.getProgress());
    }
}
