package com.video.lizhi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The app's own confirmation before a GDT ad downloads an app (set on an ad when
 * ADVerificationUtils.getIsVFUStarts says so): a dialog whose confirm lets the download go on and
 * whose cancel (or dismissal) stops it.
 */
public class DownloadConfirmHelper {
    /** Whether the ads use this dialog instead of the SDK's own. */
    public static boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            if (activity == null || activity.isFinishing()) {
                if (callBack != null) {
                    callBack.onCancel();
                }
                return;
            }
            final boolean[] answered = new boolean[1];
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("下载提示")
                    .setMessage("是否下载该应用？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            answered[0] = true;
                            if (callBack != null) {
                                callBack.onConfirm();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (!answered[0] && callBack != null) {
                        answered[0] = true;
                        callBack.onCancel();
                    }
                }
            });
            dialog.show();
        }
    };
}
