/*
 * Finishes a download tap once its request reports back: failure changes nothing, while success
 * animates the row, marks it as queued and shows the downloading icon right away.
 */
package com.video.lizhi.episode.popup;

import android.view.View;

import com.video.lizhi.R;
import com.video.lizhi.utils.AnimatorUtis;

class DownloadCallback implements DownloadEpisodeAdapter.DownloadStateListener {
    final DownloadClickListener2 parent;

    DownloadCallback(DownloadClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (!success)
            return;
        AnimatorUtis.slectVideoAnnimantion(parent.holder.animationView, parent.adapter.context, parent.adapter.anchorView, (parent.position + 1));
        // Recording the index lets onBindViewHolder restore this icon after the row is recycled.
        parent.adapter.queuedIndexes.add(parent.position);
        parent.holder.radioIcon.setVisibility(View.VISIBLE);
        parent.holder.radioIcon.setBackgroundResource(R.drawable.dowloding_ico);
    }
}
