/*
 * Runnable that decides how to continue queued downloads from DLUtils. When the OPERATOR_DOWLOAD
 * preference is true or the network type is 4, and p.c().d() is false, it acts on the first
 * unfinished entry; otherwise a non-empty list makes it post message 1204 to activity.mHandler.
 */
package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.NetworkUtil;
import com.video.lizhi.utils.DLUtils;
import com.video.lizhi.utils.DowloadTransferUtils;
import com.video.lizhi.utils.PreferenceHelper;

class DownloadCheckTask implements Runnable {

    final MainActivity activity;

    DownloadCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean isSetting = PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false);
        int i;
        if (isSetting || (NetworkUtil.getNetworkType(activity) == 4)) {
            if (!jaygoo.library.m3u8downloader.p.c().d()) {
                for (i = 0; i < DLUtils.ins().getDownLoadInfo().size(); i++) {
                    // Status 3 is what DownloadCompleteTask assigns on completion; entries at 3 or
                    // 5 are passed over, and only the first other entry is handled because both
                    // branches break.
                    if (!(DLUtils.ins().getDownLoadInfo().get(i).getStatus() == 3) && !(DLUtils.ins().getDownLoadInfo().get(i).getStatus() == 5)) {
                        AppLogger.d("下载 --打印电视剧" + DLUtils.ins().getDownLoadInfo().get(i).getVmname() + "---" + DLUtils.ins().getDownLoadInfo().get(i).getStatus());
                        // isDowLoadVideo chooses between starting that entry and then calling
                        // setDowloadType, or asking the user through dowLoadDialog.
                        if (activity.isDowLoadVideo) {
                            DowloadTransferUtils.Companion.get().DowloadTruns(DLUtils.ins().getDownLoadInfo().get(i), activity);
                            activity.setDowloadType();
                            break;
                        } else {
                            activity.dowLoadDialog();
                            break;
                        }

                    }
                }


            }


        } else {
            if (DLUtils.ins().getDownLoadInfo().size() != 0) {
                activity.mHandler.sendEmptyMessage(1204);
            }


        }


    }

}
