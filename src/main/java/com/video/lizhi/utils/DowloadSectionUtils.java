package com.video.lizhi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.nextjoy.library.core.event.EventManager;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.M3u8State;
import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8Task;

/**
 * Keeps the download list in step with the Aria group downloads of videos in parts (dloadType 1),
 * whose events MainActivity passes on. An event belongs to the entry whose part folder the group
 * downloads into. Progress marks it downloading and sends event 20487 with an M3U8Task for its
 * path (as the m3u8 downloader's progress does); completion marks it finished with its size, sends
 * 20485 with the entry and starts the next waiting entry; a failed part marks it failed (5), sends
 * 20489 and starts the next waiting entry.
 */
public class DowloadSectionUtils {
    private final Context context;

    public DowloadSectionUtils(Context context) {
        this.context = context;
    }

    public void running(DownloadGroupTask task) {
        LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
        DownBean bean = find(list, task);
        if (bean == null) {
            return;
        }
        float progress = task.getPercent() / 100f;
        for (DownBean other : list) {
            if (other != bean && other.getStatus() == 1) {
                other.setStatus(0);
            }
        }
        bean.setStatus(1);
        bean.setProgress(progress);
        DLUtils.ins().setDownLoadInfo(list);
        M3U8Task m3u8Task = new M3U8Task(bean.getPath());
        m3u8Task.setState(M3u8State.DOWNLOADING);
        m3u8Task.setProgress(progress);
        EventManager.getInstance().sendEvent(20487, 0, 0, m3u8Task);
    }

    public void taskComplete(DownloadGroupTask task) {
        LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
        DownBean bean = find(list, task);
        if (bean == null) {
            return;
        }
        bean.setStatus(3);
        bean.setProgress(1f);
        bean.setDowloadSizi(FileUtils.getDirSize1(task.getEntity().getDirPath()));
        DLUtils.ins().setDownLoadInfo(list);
        EventManager.getInstance().sendEvent(20485, 0, 0, bean);
        startNext(list);
    }

    public void onError(DownloadGroupTask task, DownloadEntity entity) {
        LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
        DownBean bean = find(list, task);
        if (bean == null) {
            return;
        }
        DowloadTransferUtils.Companion.get().dRemove(bean);
        bean.setStatus(5);
        DLUtils.ins().setDownLoadInfo(list);
        EventManager.getInstance().sendEvent(20489, 0, 0, bean);
        startNext(list);
    }

    private void startNext(LinkedList<DownBean> list) {
        for (DownBean next : list) {
            if (next.getStatus() == 0) {
                DowloadTransferUtils.Companion.get().DowloadTruns(next, context);
                return;
            }
        }
    }

    private static DownBean find(LinkedList<DownBean> list, DownloadGroupTask task) {
        if (task == null || task.getEntity() == null) {
            return null;
        }
        String dir = task.getEntity().getDirPath();
        for (DownBean bean : list) {
            if (bean.getDloadType() == 1
                    && (TextUtils.equals(dir, bean.getPath()) || TextUtils.equals(dir, DowloadTransferUtils.sectionDir(bean)))) {
                return bean;
            }
        }
        return null;
    }
}
