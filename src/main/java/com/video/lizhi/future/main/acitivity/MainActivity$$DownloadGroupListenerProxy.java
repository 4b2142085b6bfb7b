package com.video.lizhi.future.main.acitivity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * What Aria's annotation processor (me.laoyuyu.aria:compiler, not served) generates for the
 * {@code @DownloadGroup} task methods of {@link MainActivity}. Aria's register() looks for the
 * class named after the listener's class plus "$$DownloadGroupListenerProxy"
 * (TaskEnum.DOWNLOAD_GROUP.proxySuffix), makes it with its no-argument constructor, hands it the
 * listener through setListener and then sends it the group events, which this passes on to the
 * annotated methods.
 */
public final class MainActivity$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
    private MainActivity obj;

    @Override
    public void onTaskFail(final DownloadGroupTask task, final Exception e) {
        obj.taskFail(task, e);
    }

    @Override
    public void onTaskRunning(final DownloadGroupTask task) {
        obj.running(task);
    }

    @Override
    public void onTaskComplete(final DownloadGroupTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void setListener(final Object obj) {
        this.obj = (MainActivity) obj;
    }
}
