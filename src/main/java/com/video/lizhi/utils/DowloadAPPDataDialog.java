package com.video.lizhi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.nextjoy.library.log.AppLogger;

/**
 * App download asked for by an ad (event 9782550 with the APK url). Built, it asks at once whether
 * to download; on yes the APK is fetched by ADDownloadService with its progress notification.
 * clean() (event 9782548, sent when the user confirms cancelling from the notification) closes the
 * question and cancels a running download, its partial file and its notification.
 */
public class DowloadAPPDataDialog {

    /**
     * ADDownloadService shows its progress under this notification id.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID = 1;

    private final Activity activity;
    private final String url;
    private final AlertDialog dialog;
    private ADDownloadService service;

    public DowloadAPPDataDialog(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("下载应用")
                .setMessage("是否下载 " + fileName + " ？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        startDownload();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    private void startDownload() {
        // The service gets its progress only through its Aria-annotated methods, which Aria calls
        // on registered objects only.
        service = new ADDownloadService();
        Aria.download(service).register();
        service.onStartCommand(url, activity);
        AppLogger.d("DowloadAPPDataDialog", "start " + url);
    }

    public void clean() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (service != null) {
            DownloadEntity entity = Aria.download(service).getFirstDownloadEntity(url);
            if (entity != null) {
                Aria.download(service).load(entity.getId()).cancel(true);
            }
            Aria.download(service).unRegister();
            service = null;
            ADDownloadService.isDownloading = false;
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(DOWNLOAD_NOTIFICATION_ID);
            AppLogger.d("DowloadAPPDataDialog", "cancel " + url);
        }
    }
}
