/*
 * The adapter's player is seeked only when the user releases the seek bar, using the bar's raw
 * progress value with no unit conversion. Moves during the drag are ignored, so each gesture
 * triggers one seek.
 */
package com.video.lizhi.adapter3;

import android.widget.SeekBar;

class ProgressSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final MovieListAdapter adapter;

    ProgressSeekListener(MovieListAdapter movieListAdapter) {
        adapter = movieListAdapter;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        adapter.player.seek(seekbar.getProgress());
    }
}
