package com.video.lizhi.future.main.acitivity;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.scheduler.AptSubTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * What Aria's annotation processor (me.laoyuyu.aria:compiler, not served) generates for the
 * {@code @DownloadGroup.onSubTask...} methods of {@link MainActivity}. Aria's register() looks for
 * the class named after the listener's class plus "$$DGSubListenerProxy"
 * (TaskEnum.DOWNLOAD_GROUP_SUB.proxySuffix), makes it with its no-argument constructor, hands it
 * the listener through setListener and then sends it the sub-task events, which this passes on to
 * the annotated method.
 */
public final class MainActivity$$DGSubListenerProxy extends AptSubTaskListener<DownloadGroupTask, DownloadEntity> {
    private MainActivity obj;

    @Override
    public void onSubTaskFail(final DownloadGroupTask task, final DownloadEntity subEntity, final Exception e) {
        obj.onSubTaskFail(task, subEntity);
    }

    @Override
    public void setListener(final Object obj) {
        this.obj = (MainActivity) obj;
    }
}
