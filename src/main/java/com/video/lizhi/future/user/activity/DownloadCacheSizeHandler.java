/*
 * Handler for DownloadCacheTestActivity that reacts to two message codes and ignores the rest.
 * Code 1001 shows tv_video_list_size and fills it with an HTML line built from
 * FileUtils.getDirSize and FileUtils.getAvailableSize; code 1002 hides emptyLayout.
 */
package com.video.lizhi.future.user.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.video.lizhi.utils.FileUtils;

import jaygoo.library.m3u8downloader.q;

class DownloadCacheSizeHandler extends Handler {
    final DownloadCacheTestActivity activity;

    DownloadCacheSizeHandler(DownloadCacheTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001://获取缓存文件大小
                // Any exception from the size lookups or the view calls is swallowed, so the label
                // can stay hidden or keep its old text.
                try {
                    activity.tv_video_list_size.setVisibility(View.VISIBLE);
                    activity.tv_video_list_size.setText(Html.fromHtml("已经缓存<font color='#FF515D'>" + FileUtils.getDirSize(q.c()) + "</font>" +
                            " 剩余<font color='#FF515D'>" + FileUtils.getAvailableSize() + "</font>可用"));
                } catch (Exception e) {
                }
                break;
            case 1002:
                activity.emptyLayout.hide();
                break;
        }
    }
}
