package com.video.lizhi.future.main.acitivity;

import com.video.lizhi.utils.DialogUtils;

/**
 * Answer to "下载列表中有未完成的任务，是否继续下载？" (message 1201). Confirm lets DownloadCheckTask
 * restart the first unfinished download instead of asking again; cancel leaves the list as it is.
 */
class DownloadPrivacyCallback implements DialogUtils.PrivacyBtCallBack {

    final MainActivityHandler owner;

    DownloadPrivacyCallback(MainActivityHandler owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        owner.activity.isDowLoadVideo = true;
        owner.activity.dowloadRunVideo();
    }
}
