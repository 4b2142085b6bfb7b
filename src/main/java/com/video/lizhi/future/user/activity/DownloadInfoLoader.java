/*
 * Runnable that reads the saved download entries from DLUtils, keeps those with a nonzero cache
 * count and hands them to the activity through postDataList. It then adds to the activity's
 * downloadCount every entry whose status is not 3. It ends by sending message 1003 with arg1 2 to
 * the activity's handler and calling getMEMORY, so the handler receives the message only after
 * postDataList and the counting have run.
 */
package com.video.lizhi.future.user.activity;

import android.os.Message;

import com.video.lizhi.utils.DLUtils;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

class DownloadInfoLoader implements Runnable {
    final DownloadTestActivity activity;

    DownloadInfoLoader(final DownloadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1003;
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        // The list is built anew: only entries with a nonzero cache count are appended, in the order
        // removeDuplicateOutputField returns them.
        LinkedList<DownBean> newList = new LinkedList<DownBean>();
        for (int i = 0; i < this.activity.removeDuplicateOutputField(downLoadInfo).size(); i++) {
            if (!(DLUtils.ins().getIsCacheCount(((DownBean) this.activity.removeDuplicateOutputField(downLoadInfo).get(i)).getNewsid()) == 0)) {
                newList.addLast((DownBean) this.activity.removeDuplicateOutputField(downLoadInfo).get(i));
            }
        }
        this.activity.postDataList(newList);
        // This loop walks the raw list rather than the de-duplicated one, so each duplicate entry
        // is counted separately.
        for (int i2 = 0; i2 < downLoadInfo.size(); i2++) {
            if (downLoadInfo.get(i2).getStatus() != 3) {
                // downloadCount is only incremented here, never reset, so a second run on the same
                // activity adds to the earlier total.
                this.activity.downloadCount++;
            }
        }
        msg.arg1 = 2;
        this.activity.handler.sendMessage(msg);
        this.activity.getMEMORY();
    }
}
