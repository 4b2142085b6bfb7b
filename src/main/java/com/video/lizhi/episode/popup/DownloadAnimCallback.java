/*
 * Finishes a download tap on an EpisodeNumberAdapter row once told that the download began. It
 * runs AnimatorUtis.slectVideoAnnimantionNew with the row's animationView, the owner's anchorView
 * and the episode title, adds the position to selectedIndexes and shows the downloading icon. A
 * false state changes nothing.
 */
package com.video.lizhi.episode.popup;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.utils.AnimatorUtis;

class DownloadAnimCallback implements DownloadEpisodeAdapter.DownloadStateListener {

    final  DownloadClickListener parent;

    DownloadAnimCallback(DownloadClickListener click) {
                   this.parent = click;
    }

    @Override
    public void onStateChanged(boolean isBeginDowload) {
        if(isBeginDowload){
            AnimatorUtis.slectVideoAnnimantionNew(parent.holder.animationView, parent.owner.context, parent.owner.anchorView, "" + parent.owner.titles.get(parent.position));
            parent.owner.selectedIndexes.add(parent.position);
            parent.holder.radioIcon.setVisibility(View.VISIBLE);
            parent.holder.radioIcon.setBackgroundResource(R.drawable.dowloding_ico);
        }
    }
}
