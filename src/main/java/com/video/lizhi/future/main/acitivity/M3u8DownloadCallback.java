/*
 * Keeps the shared download list in DLUtils in step with M3U8 task callbacks and logs them. When a
 * task reports state 2, the entries whose path equals the task URL get status 1 and the task's
 * progress. Every other entry in status 1 is reset to 0, the list is written back, and event 20487
 * is dispatched with the task. Another override sets the matching entry to status 2. The
 * completion override hands the task to DownloadCompleteTask on a new thread.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.DLUtils;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.v;

class M3u8DownloadCallback extends v {
    final MainActivity activity;

    M3u8DownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(M3U8Task task, long totalSize, int curTs, int totalTs) {
        super.a(task, totalSize, curTs, totalTs);
    }

    @Override
    public void b(M3U8Task task) {
        super.b(task);
    }

    @Override
    public void c(M3U8Task task) {
        super.c(task);
        AppLogger.d("onDownloadPrepare==" + task.toString());
    }

    @Override
    public void d(M3U8Task task) {
        super.d(task);
        AppLogger.d("onDownloadProgress=" + task.toString());
        // Only state 2 updates the list and dispatches the event; any other state is only logged.
        if (task.getState() == 2) {
            LinkedList<DownBean> mDownloadInfos = DLUtils.ins().getDownLoadInfo();
            for (int i = 0; i < mDownloadInfos.size(); i++) {
                AppLogger.d("AAA更新进度--" + task.getUrl());
                AppLogger.d("BBB更新进度--" + mDownloadInfos.get(i).getPath());
                // TextUtils.equals treats two nulls as equal, so an entry with a null path matches
                // a task with a null URL.
                if (TextUtils.equals(task.getUrl(), mDownloadInfos.get(i).getPath())) {
                    mDownloadInfos.get(i).setStatus(1);
                    mDownloadInfos.get(i).setProgress(task.getProgress());
                } else {
                    // Example: entry A has status 1 and the task is B; A drops to 0 and B becomes
                    // 1. After the loop, only entries whose path equals the task URL hold status
                    // 1.
                    if (mDownloadInfos.get(i).getStatus() == 1) {
                        mDownloadInfos.get(i).setStatus(0);
                    }
                }
            }
            // The list is written back before the event goes out, so listeners that read DLUtils
            // see the new status and progress.
            DLUtils.ins().setDownLoadInfo(mDownloadInfos);
            EventManager.getInstance().dispatchEvent(20487, 0, 0, task);
        }
    }

    @Override
    public void e(M3U8Task task) {
        super.e(task);
        // Completion work runs off the calling thread; DownloadCompleteTask receives this callback
        // and the task.
        new Thread(new DownloadCompleteTask(this, task)).start();
    }

    @Override
    public void a(M3U8Task task) {
        super.a(task);
        AppLogger.d("onDownloadPause==" + task.toString());
        // Only the status of matching entries changes here; progress and all other entries are
        // left untouched.
        LinkedList<DownBean> mDownloadInfos = DLUtils.ins().getDownLoadInfo();
        for (int i = 0; i < mDownloadInfos.size(); i++) {
            if (TextUtils.equals(task.getUrl(), mDownloadInfos.get(i).getPath())) {
                mDownloadInfos.get(i).setStatus(2);
            }
        }
        DLUtils.ins().setDownLoadInfo(mDownloadInfos);
    }

    @Override
    public void a(M3U8Task task, Throwable error) {
        super.a(task, error);
        AppLogger.d("onDownloadError==" + task.toString());
    }


}
