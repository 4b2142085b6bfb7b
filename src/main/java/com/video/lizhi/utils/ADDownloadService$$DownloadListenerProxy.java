package com.video.lizhi.utils;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * What Aria's annotation processor (me.laoyuyu.aria:compiler, not served) generates for the
 * {@code @Download} methods of {@link ADDownloadService}. Aria's register() looks for the class
 * named after the listener's class plus "$$DownloadListenerProxy" (TaskEnum.DOWNLOAD.proxySuffix),
 * makes it with its no-argument constructor, hands it the listener through setListener and then
 * sends it the download events, which this passes on to the annotated methods.
 */
public final class ADDownloadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private ADDownloadService obj;

    @Override
    public void onTaskRunning(final DownloadTask task) {
        obj.onTaskRunning(task);
    }

    @Override
    public void onTaskStop(final DownloadTask task) {
        obj.onTaskStop(task);
    }

    @Override
    public void onTaskStart(final DownloadTask task) {
        obj.onTaskStart(task);
    }

    @Override
    public void onTaskComplete(final DownloadTask task) {
        obj.onTaskComplete(task);
    }

    @Override
    public void onTaskFail(final DownloadTask task, final Exception e) {
        obj.onTaskFail(task);
    }

    @Override
    public void setListener(final Object obj) {
        this.obj = (ADDownloadService) obj;
    }
}
