/*
 * Toggles playback of the shared feed player when a row's play control is tapped. Pausing fades in
 * the row's play button through AnimatorUtis; resuming does not hide it here.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.video.lizhi.utils.AnimatorUtis;

class PlayToggleClickListener implements android.view.View.OnClickListener {

    /**
     * The adapter is kept to reach the activity's single shared player.
     */
    final Page2Activity.MovieAdapter parentHolder;
    final Page2Activity.MovieViewHolder itemHolder;
    PlayToggleClickListener(Page2Activity.MovieAdapter movieadapter, Page2Activity.MovieViewHolder movieviewholder) {
        parentHolder = movieadapter;
        itemHolder = movieviewholder;
    }

    @Override
    public void onClick(View view) {
        if (parentHolder.activity.txVodPlayer.isPlaying()) {
            parentHolder.activity.txVodPlayer.pause();
            // The button is shown only on pause; resuming leaves its visibility to other code.
            AnimatorUtis.showAlphaColor(itemHolder.playButton, true);
            return;
        } else {
            parentHolder.activity.txVodPlayer.resume();
            return;
        }
    }
}
