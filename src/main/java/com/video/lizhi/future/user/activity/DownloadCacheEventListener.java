/*
 * Keeps DownloadCacheTestActivity's download list in step with download events. For most codes it
 * rebuilds dataList from DLUtils' stored download info, keeping only entries whose status is not
 * 3, and refreshes the adapter. Code 20485 instead removes the single DownBean carried by the
 * event, and code 20487 passes the event's M3U8Task to adapter.updateTask rather than doing a full
 * refresh. Codes not listed are ignored.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.core.event.EventListener;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DowloadTransferUtils;

import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8Task;

class DownloadCacheEventListener implements EventListener {
    final DownloadCacheTestActivity activity;

    DownloadCacheEventListener(DownloadCacheTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventCode, int notifyMode, int minPriority, Object event) {
        if (eventCode == 20485) {
            AppLogger.d("AAA下载--1");
            // The event object is cast to DownBean here, so senders of 20485 must pass one;
            // removal relies on DownBean's equals.
            activity.dataList.remove(((DownBean) event));
            activity.adapter.notifyDataSetChanged();
            if (activity.dataList.size() != 0) {
                // After a removal the first remaining entry is passed to DowloadTruns; when the
                // list is empty nothing is passed.
                DowloadTransferUtils.Companion.get().DowloadTruns(((DownBean) activity.dataList.get(0)), activity);
            }
        } else if (eventCode == 20488) {
            activity.dataList.clear();
            LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
            for (int i = 0; i < downLoadInfo.size(); i++) {
                if (downLoadInfo.get(i).getStatus() != 3) {
                    activity.dataList.addLast(downLoadInfo.get(i));
                }
            }
            // Only code 20488 closes the screen when no entries survive the filter; the
            // isFinishing check avoids a second finish call.
            if (activity.dataList.size() == 0) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activity.adapter.notifyDataSetChanged();
        } else if (eventCode == 20489) {
            activity.dataList.clear();
            LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
            for (int i = 0; i < downLoadInfo.size(); i++) {
                if (downLoadInfo.get(i).getStatus() != 3) {
                    activity.dataList.addLast(downLoadInfo.get(i));
                }
            }
            activity.adapter.notifyDataSetChanged();
        } else if (eventCode == 20487) {
            activity.dataList.clear();
            LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
            for (int i = 0; i < downLoadInfo.size(); i++) {
                if (downLoadInfo.get(i).getStatus() != 3) {
                    activity.dataList.addLast(downLoadInfo.get(i));
                }
            }
            // Here the event is an M3U8Task, not a DownBean, and only updateTask is called, so the
            // adapter is not notified that dataList was rebuilt.
            activity.adapter.updateTask(((M3U8Task) event));
        } else if (eventCode == 2354) {
            LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
            activity.dataList.clear();
            for (int i = 0; i < downLoadInfo.size(); i++) {
                if (downLoadInfo.get(i).getStatus() != 3) {
                    activity.dataList.addLast(downLoadInfo.get(i));
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
