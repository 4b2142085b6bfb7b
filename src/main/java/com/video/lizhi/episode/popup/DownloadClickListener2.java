/*
 * Handles a tap on one episode row of the download list. Rows already showing the downloading or
 * multi-select icon only get a toast. Any other row posts a DownloadRunnable2 carrying a fresh
 * DownloadCallback, which passes the request to the adapter's listener.
 */
package com.video.lizhi.episode.popup;

import android.view.View;

import com.video.lizhi.utils.ToastUtil;

class DownloadClickListener2 implements View.OnClickListener {
    final DownloadEpisodeAdapter.DownloadViewHolder holder;
    final int position;
    final DownloadEpisodeAdapter adapter;

    DownloadClickListener2(DownloadEpisodeAdapter adapter, DownloadEpisodeAdapter.DownloadViewHolder holder, int position) {
        this.adapter = adapter;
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
            DownloadCallback callback = new DownloadCallback(this);
            // Posting defers the listener call until after onClick has returned.
            holder.radioIcon.postDelayed(new DownloadRunnable2(this, callback), 1L);
        }
    }
}
