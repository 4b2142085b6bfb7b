/*
 * Runnable that deletes the download records whose newsid is in DownloadTestActivity.arrayList,
 * then rebuilds the activity's list. First pass: for each status-3 record that matches a selected
 * id, it hands a File to b.p.a and drops the record from the list saved through DLUtils. For
 * dloadType 1 the File path is built from q.c(), vname and vmname; for other types it comes from
 * p.c().c(path). When "-1" is selected, a second pass handles every record whose status is not 3
 * and also calls dStop and dRemove. Finally it clears the selection, posts the filtered list,
 * recounts downloadCount and sends message 1004.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DowloadTransferUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

class DownloadCleanTask implements Runnable {
    final DownloadTestActivity activity;

    DownloadCleanTask(DownloadTestActivity downloadTestActivity) {
        this.activity = downloadTestActivity;
    }

    @Override
    public void run() {
        int i;
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        // Matches are collected here and removed after the loops, because removing while indexing
        // would shift the records and skip some.
        ArrayList removedList = new ArrayList();
        for (int infoIndex = 0; infoIndex < downLoadInfo.size(); infoIndex++) {
            for (int idIndex = 0; idIndex < DownloadTestActivity.arrayList.size(); idIndex++) {
                if (TextUtils.equals(downLoadInfo.get(infoIndex).getNewsid(), DownloadTestActivity.arrayList.get(idIndex)) && downLoadInfo.get(infoIndex).getStatus() == 3) {
                    // Only dloadType 1 records are also passed to dRemove in this pass.
                    if (downLoadInfo.get(infoIndex).getDloadType() == 1) {
                        AppLogger.d("视频删除5555" + jaygoo.library.m3u8downloader.q.c() + "/" + downLoadInfo.get(infoIndex).getVname() + "/" + downLoadInfo.get(infoIndex).getVmname());
                        jaygoo.library.m3u8downloader.b.p.a(new File(jaygoo.library.m3u8downloader.q.c() + "/" + downLoadInfo.get(infoIndex).getVname() + "/" + downLoadInfo.get(infoIndex).getVmname()));
                        DowloadTransferUtils.Companion.get().dRemove(downLoadInfo.get(infoIndex));
                    } else {
                        AppLogger.d("视频删除44444" + jaygoo.library.m3u8downloader.p.c().c(downLoadInfo.get(infoIndex).getPath()));
                        jaygoo.library.m3u8downloader.b.p.a(new File(jaygoo.library.m3u8downloader.p.c().c(downLoadInfo.get(infoIndex).getPath())));
                    }
                    removedList.add(downLoadInfo.get(infoIndex));
                }
            }
        }
        // removeAll drops every occurrence, so a record matched twice by duplicate ids is still
        // removed.
        downLoadInfo.removeAll(removedList);
        DLUtils.ins().setDownLoadInfo(downLoadInfo);
        // The second pass works on a fresh read of the list that the first pass saved.
        if (DownloadTestActivity.arrayList.contains("-1")) {
            LinkedList<DownBean> currentInfo = DLUtils.ins().getDownLoadInfo();
            LinkedList unfinishedList = new LinkedList();
            for (int infoIndex = 0; infoIndex < currentInfo.size(); infoIndex++) {
                if (currentInfo.get(infoIndex).getStatus() != 3) {
                    // b.p.a is called only when the File built from p.c().c(path) exists. The
                    // record is dropped either way.
                    if (new File(jaygoo.library.m3u8downloader.p.c().c(currentInfo.get(infoIndex).getPath())).exists()) {
                        if (currentInfo.get(infoIndex).getDloadType() == 1) {
                            AppLogger.d("视频删除6666" + jaygoo.library.m3u8downloader.q.c() + "/" + currentInfo.get(infoIndex).getVname() + "/" + currentInfo.get(infoIndex).getVmname());
                            jaygoo.library.m3u8downloader.b.p.a(new File(jaygoo.library.m3u8downloader.q.c() + "/" + currentInfo.get(infoIndex).getVname() + "/" + currentInfo.get(infoIndex).getVmname()));
                            DowloadTransferUtils.Companion.get().dRemove(downLoadInfo.get(infoIndex));
                        } else {
                            AppLogger.d("视频删除77777" + jaygoo.library.m3u8downloader.q.c() + "/" + currentInfo.get(infoIndex).getVname() + "/" + currentInfo.get(infoIndex).getVmname());
                            jaygoo.library.m3u8downloader.b.p.a(new File(jaygoo.library.m3u8downloader.p.c().c(currentInfo.get(infoIndex).getPath())));
                        }
                    }
                    // dStop and dRemove run once for each record whose status is not 3.
                    unfinishedList.addLast(currentInfo.get(infoIndex));
                    DowloadTransferUtils.Companion.get().dStop();
                    DowloadTransferUtils.Companion.get().dRemove();
                }
            }
            currentInfo.removeAll(unfinishedList);
            DLUtils.ins().setDownLoadInfo(currentInfo);
        }
        // The selection and downloadCount are reset before the list is rebuilt and recounted.
        DownloadTestActivity.arrayList.clear();
        this.activity.downloadCount = 0;
        LinkedList<DownBean> newList = new LinkedList<DownBean>();
        LinkedList<DownBean> refreshedInfo = DLUtils.ins().getDownLoadInfo();
        // Keeps the records returned by removeDuplicateOutputField whose getIsCacheCount is not 0.
        for (i = 0; i < this.activity.removeDuplicateOutputField(refreshedInfo).size(); i++) {
            if (DLUtils.ins().getIsCacheCount(this.activity.removeDuplicateOutputField(refreshedInfo).get(i).getNewsid()) != 0) {
                newList.addLast(this.activity.removeDuplicateOutputField(refreshedInfo).get(i));
            }
        }
        this.activity.postDataList(newList);
        // downloadCount counts the non-status-3 records in the full list, which has not gone
        // through removeDuplicateOutputField.
        for (i = 0; i < refreshedInfo.size(); i++) {
            if (refreshedInfo.get(i).getStatus() != 3) {
                this.activity.downloadCount++;
            }
        }
        // Pending 1004 messages are removed first, so only this one is left in the queue.
        this.activity.handler.removeMessages(1004);
        this.activity.handler.sendEmptyMessage(1004);
    }
}
