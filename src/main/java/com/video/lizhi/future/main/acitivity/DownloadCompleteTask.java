/*
 * Runs when an M3U8 task finishes: it marks the matching DLUtils entry done, then starts the next
 * queued entry. The list is written back to DLUtils after each phase, and event 20488 is sent last
 * so listeners see the updated statuses.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DowloadTransferUtils;
import com.video.lizhi.utils.FileUtils;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8Task;

class DownloadCompleteTask implements Runnable {

    final M3u8DownloadCallback owner;
    final M3U8Task task;

    DownloadCompleteTask(M3u8DownloadCallback owner, M3U8Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        LinkedList<DownBean> downbeans = DLUtils.ins().getDownLoadInfo();
        int i = 0;
        for (; i < downbeans.size(); i++) {
            // Entries are matched by path against the task URL; only the first match is updated,
            // and with no match the queue still advances below.
            if (TextUtils.equals(downbeans.get(i).getPath(), task.getUrl())) {
                downbeans.get(i).setStatus(3);
                double dowloadSizi = 0;
                // The size is taken from the directory that b.p.a maps the path to and stored as a
                // double on the entry.
                dowloadSizi += FileUtils.getDirSize1(jaygoo.library.m3u8downloader.b.p.a(downbeans.get(i).getPath()));
                AppLogger.d("获取文件大小--" + dowloadSizi);
                downbeans.get(i).setDowloadSizi(dowloadSizi);
                break;
            }
        }
        DLUtils.ins().setDownLoadInfo(downbeans);
        for (int j = 0; j < downbeans.size(); j++) {
            // Status 0 entries wait in list order; the first is handed to DowloadTransferUtils and
            // set to 1, so each completion starts at most one more.
            if (downbeans.get(j).getStatus() == 0) {
                DowloadTransferUtils.Companion.get().DowloadTruns(downbeans.get(j), owner.activity);
                downbeans.get(j).setStatus(1);
                break;
            }
        }
        DLUtils.ins().setDownLoadInfo(downbeans);
        // 通知回调
        EventManager.getInstance().sendEvent(20488, 0, 0, null);

    }
}
