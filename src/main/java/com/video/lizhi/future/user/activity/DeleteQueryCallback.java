/*
 * Runs when the delete popup confirms. It deletes the files of every stored download whose id is
 * in the activity's static selection list and writes the shortened list back. It then rebuilds the
 * activity's visible list for its newsid, closes the popup and reloads the ad.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.views.popup.TVDowloadDeletePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;

class DeleteQueryCallback implements TVDowloadDeletePopup.DeleteCallBack {
    final DownloadDateTestActivity activity;

    DeleteQueryCallback(DownloadDateTestActivity downloadDateTestActivity) {
        this.activity = downloadDateTestActivity;
    }

    @Override
    public void query() {
        LinkedList<DownBean> downLoadInfo = DLUtils.ins().getDownLoadInfo();
        // Matched beans are collected and removed after the loop, because removing while indexing
        // downLoadInfo would shift the later entries.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < downLoadInfo.size(); i++) {
            for (int i2 = 0; i2 < DownloadDateTestActivity.arrayList.size(); i2++) {
                if (TextUtils.equals(downLoadInfo.get(i).getId(), DownloadDateTestActivity.arrayList.get(i2))) {
                    // Type 0 entries are deleted at the path the downloader maps from getPath; any
                    // other type is deleted at cache dir/vname/vmname.
                    if (downLoadInfo.get(i).getDloadType() == 0) {
                        AppLogger.d("删除11111" + jaygoo.library.m3u8downloader.p.c().c(downLoadInfo.get(i).getPath()));
                        jaygoo.library.m3u8downloader.b.p.a(new File(jaygoo.library.m3u8downloader.p.c().c(downLoadInfo.get(i).getPath())));
                    } else {
                        AppLogger.d("视频删除222222" + jaygoo.library.m3u8downloader.q.c() + "/" + downLoadInfo.get(i).getVname() + "/" + downLoadInfo.get(i).getVmname());
                        jaygoo.library.m3u8downloader.b.p.a(new File(jaygoo.library.m3u8downloader.q.c() + "/" + downLoadInfo.get(i).getVname() + "/" + downLoadInfo.get(i).getVmname()));
                    }
                    arrayList.add(downLoadInfo.get(i));
                }
            }
        }
        downLoadInfo.removeAll(arrayList);
        DLUtils.ins().setDownLoadInfo(downLoadInfo);
        // Reads the list again after saving, so the rebuilt view list matches what was stored.
        LinkedList<DownBean> downLoadInfo2 = DLUtils.ins().getDownLoadInfo();
        this.activity.dataList.clear();
        for (int i3 = 0; i3 < downLoadInfo2.size(); i3++) {
            // Only entries with this activity's newsid and status 3 are shown.
            if (TextUtils.equals(downLoadInfo2.get(i3).getNewsid(), this.activity.newsid) && downLoadInfo2.get(i3).getStatus() == 3) {
                this.activity.dataList.addLast(downLoadInfo2.get(i3));
            }
        }
        this.activity.adapter.notifyDataSetChanged();
        // An empty list finishes the activity, but the popup dismiss and initAD below still run
        // afterwards.
        if (this.activity.dataList.size() == 0) {
            this.activity.finish();
        }
        this.activity.tvDowloadDeletePopup.dismiss();
        this.activity.initAD();
    }
}
