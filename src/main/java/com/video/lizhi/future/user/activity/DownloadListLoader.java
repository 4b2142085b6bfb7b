/*
 * Runnable that builds the list of downloads to show and counts the unfinished ones. It then hands
 * the list to postDataList, sends what 1003 to the handler and calls getMEMORY.
 */
package com.video.lizhi.future.user.activity;

import android.os.Message;

import com.video.lizhi.utils.DLUtils;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

class DownloadListLoader implements Runnable {
    final DownloadTestActivity activity;

    DownloadListLoader(DownloadTestActivity downloadTestActivity) {
        this.activity = downloadTestActivity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1003;
        LinkedList linkedList = new LinkedList();
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        // removeDuplicateOutputField is called again for the size and for each get. An entry is
        // kept only when getIsCacheCount for its newsid is non-zero.
        for (int i = 0; i < this.activity.removeDuplicateOutputField(downLoadInfo).size(); i++) {
            if (DLUtils.ins().getIsCacheCount(((DownBean) this.activity.removeDuplicateOutputField(downLoadInfo).get(i)).getNewsid()) != 0) {
                linkedList.addLast((DownBean) this.activity.removeDuplicateOutputField(downLoadInfo).get(i));
            }
        }
        message.arg1 = 0;
        for (int i2 = 0; i2 < downLoadInfo.size(); i2++) {
            if (downLoadInfo.get(i2).getStatus() != 3) {
                // downloadCount is added to and never reset here, so the count builds on its
                // current value; entries with status 3 are not counted.
                this.activity.downloadCount = this.activity.downloadCount + 1;
            }
        }
        if (this.activity.downloadCount <= 0) {
            // arg1 is 1 when no download is pending and stays 0 otherwise.
            message.arg1 = 1;
        }
        this.activity.postDataList(linkedList);
        this.activity.handler.sendMessage(message);
        this.activity.getMEMORY();
    }
}
