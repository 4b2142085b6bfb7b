/*
 * Keeps the all_download button of DownloadCacheTestActivity in line with the adapter's state.
 * onFinish sets the pause icon and the pause-all label; pause sets the play icon and the start-all
 * label. Each call swaps both the left drawable and the text together.
 */
package com.video.lizhi.future.user.activity;

import android.graphics.drawable.Drawable;

import com.video.lizhi.R;
import com.video.lizhi.adapter2.DownloadCacheAdapter;

class DownloadCacheStatusListener implements DownloadCacheAdapter.CacheCallback {
    final DownloadCacheTestActivity activity;

    DownloadCacheStatusListener(DownloadCacheTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Drawable stopDrawable = activity.getResources().getDrawable(R.drawable.download_pause);
        // Passing null for the other three sides clears any right, top or bottom drawable.
        activity.all_download.setCompoundDrawablesWithIntrinsicBounds(stopDrawable, null, null, null);
        activity.all_download.setText("全部暂停");
    }

    @Override
    public void pause() {
        Drawable stopDrawable = activity.getResources().getDrawable(R.drawable.download_play);
        activity.all_download.setCompoundDrawablesWithIntrinsicBounds(stopDrawable, null, null, null);
        activity.all_download.setText("全部开始");
     }
}
