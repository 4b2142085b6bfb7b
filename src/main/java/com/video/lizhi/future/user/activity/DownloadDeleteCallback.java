/*
 * Runs when the delete popup is confirmed. Each stored download whose id appears in the static
 * DownloadCacheTestActivity.arrayList is removed through DowloadTransferUtils, after a dStop call
 * if its status is 1, and is dropped from the list saved back to DLUtils. dataList is then rebuilt
 * from the remaining entries, at most one entry is passed to DowloadTruns, and the popup is
 * dismissed. If nothing is left, transfers are stopped and cleared and the screen finishes; initAD
 * runs last in every case.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DowloadTransferUtils;
import com.video.lizhi.utils.views.popup.TVDowloadDeletePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.p;

class DownloadDeleteCallback implements TVDowloadDeletePopup.DeleteCallBack {
    final DownloadCacheTestActivity activity;

    DownloadDeleteCallback(DownloadCacheTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void query() {
        LinkedList<DownBean> allDownLoadList = DLUtils.ins().getDownLoadInfo();
        // Matches are collected here and removed after the loops, because removing from
        // allDownLoadList while indexing it would shift the later entries.
        List<DownBean> delerDownBean = new ArrayList<DownBean>();
        for (int i = 0; i < allDownLoadList.size(); i++) {
            //当前下载的
            for (int j = 0; j < DownloadCacheTestActivity.arrayList.size(); j++) {
                //删除的下载
                if (i < allDownLoadList.size() && j < DownloadCacheTestActivity.arrayList.size()) {
                    // TextUtils.equals treats two nulls as equal, so a null id matches a null
                    // selection.
                    if (TextUtils.equals(allDownLoadList.get(i).getId(), DownloadCacheTestActivity.arrayList.get(j))) {
                        if (allDownLoadList.get(i).getStatus() == 1) {
                            DowloadTransferUtils.Companion.get().dStop();
                        }
                        DowloadTransferUtils.Companion.get().dRemove(allDownLoadList.get(i));
                        AppLogger.d("视频删除333333"+p.c().c(allDownLoadList.get(i).getPath()));
                        // A File built from p.c().c(path) is passed to b.p.a for each matched
                        // entry.
                        jaygoo.library.m3u8downloader.b.p.a(new File(p.c().c(allDownLoadList.get(i).getPath())));
                        delerDownBean.add(allDownLoadList.get(i));
                    }
                }
            }
        }
        allDownLoadList.removeAll(delerDownBean);
        DLUtils.ins().setDownLoadInfo(allDownLoadList);
        activity.dataList.clear();
        for (int i = 0; i < allDownLoadList.size(); i++) {
            if (allDownLoadList.get(i).getStatus() != 3) {
                activity.dataList.addLast(allDownLoadList.get(i));
            }
        }
        for (int i = 0; i < activity.dataList.size(); i++) {
            // Only the first entry with status 0 or 1 for which p.c().a returns false is passed to
            // DowloadTruns; the break ends the search there.
            if (!p.c().a(activity.dataList.get(i)) && (activity.dataList.get(i).getStatus() == 1 || activity.dataList.get(i).getStatus() == 0)) {
                DowloadTransferUtils.Companion.get().DowloadTruns(activity.dataList.get(i), activity);
                break;
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.his_edit.performClick();
        activity.tvDowloadDeletePopup.dismiss();;
        if (activity.dataList.size() == 0) {
            DowloadTransferUtils.Companion.get().dStop();
            DowloadTransferUtils.Companion.get().dRemove();
            activity.finish();
        }
        activity.initAD();
    }
}
