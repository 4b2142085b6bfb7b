/*
 * Handles the result of the report image upload. On success it shows a toast and finishes the
 * report activity unless it is already finishing. On error it hides the progress view, re-enables
 * the submit button so the report can be sent again, and shows a failure toast.
 */
package com.video.lizhi.future.video.activity;

import android.view.View;

import com.video.lizhi.utils.ToastUtil;
import com.video.lizhi.utils.compress.CompressUtils;

class ReportUploadCallback implements CompressUtils.UploadImageCallBack {
    final ReportActivity activity;

    ReportUploadCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        ToastUtil.showCenterToast("举报成功");
        if(!activity.isFinishing()){
            activity.finish();
        }
    }

    @Override
    public void error() {
        activity.progress.setVisibility(View.GONE);
        activity.commit.setEnabled(true);
        ToastUtil.showCenterToast("举报失败,请稍后重试");
    }
}
