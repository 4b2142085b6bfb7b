/*
 * Handles a download tap on an episode row. A visible radioIcon means the episode is already
 * caching, and a visible multiSelectIcon means it is already queued; each case gets only a toast.
 * Otherwise it posts a DownloadRunnable on radioIcon to run 1 ms later, which hands a new
 * DownloadAnimCallback and the position to the owner's notifyDownloadOdd.
 */
package com.video.lizhi.episode.popup;

import android.view.View;

import com.video.lizhi.utils.ToastUtil;

class DownloadClickListener implements View.OnClickListener{

    final EpisodeNumberAdapter owner;
    final int position;
    final EpisodeNumberAdapter.NumberViewHolder holder ;

    DownloadClickListener(EpisodeNumberAdapter owner, EpisodeNumberAdapter.NumberViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.radioIcon.getVisibility() == View.VISIBLE) {
            ToastUtil.showBottomToast("已经在缓存中");
        } else if (holder.multiSelectIcon.getVisibility() == View.VISIBLE) {
            ToastUtil.showBottomToast("已经加入到列队中");
        } else {
            DownloadAnimCallback callback = new DownloadAnimCallback(DownloadClickListener.this);
            holder.radioIcon.postDelayed(new DownloadRunnable(DownloadClickListener.this, callback), 1L);
        }
    }
}
