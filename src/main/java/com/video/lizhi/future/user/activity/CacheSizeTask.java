/*
 * Runnable that measures the downloader's cache directory and the free space, then builds an
 * HTML-styled "cached X, Y left available" text. It posts that text as what 1201 to the activity's
 * handler, which puts it into tv_video_list_size.
 */
package com.video.lizhi.future.user.activity;

import android.os.Message;
import android.text.Html;
import android.text.TextUtils;

import com.video.lizhi.utils.FileUtils;

class CacheSizeTask implements Runnable {
    final DownloadDateTestActivity activity;

    CacheSizeTask(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public void run() {
        String str;
        try {
            str = FileUtils.getDirSize(jaygoo.library.m3u8downloader.q.c());
        } catch (Exception e) {
            // If sizing the directory throws, the empty result selects the shorter text that shows
            // only the free space.
            str = "";
        }
        String availableSize = FileUtils.getAvailableSize();
        Message message = new Message();
        if (TextUtils.isEmpty(str)) {
            message.obj = Html.fromHtml("</font> 剩余" + ("<font color='#FF515D'>" + availableSize + "</font>") + "可用");
        } else {
            message.obj = Html.fromHtml("已经缓存" + ("<font color='#FF515D'>" + str + "</font> ") + "剩余" + ("<font color='#FF515D'>" + availableSize + "</font>") + "可用");
        }
        message.what = 1201;
        // Posting through the handler means the TextView is set by the handler, not by the thread
        // running this task; the delay is zero.
        this.activity.handler.sendMessageDelayed(message, 0);
    }
}
