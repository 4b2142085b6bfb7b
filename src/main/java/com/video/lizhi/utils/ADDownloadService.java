/*
 * Downloads a file from a URL into the app's download directory with the Aria library and mirrors
 * its progress in a status-bar notification. onStartCommand must run first: it derives the file
 * name, deletes any earlier file of that name, sets up the notification channel and builder, then
 * starts a worker thread that hands the URL to Aria. Aria calls back the @Download-annotated
 * methods, which post DOWN_* codes to a Handler. The Handler reads the shared percent field,
 * updates the single notification and sets the static isDownloading flag. After success the object
 * unregisters itself from Aria.
 */
package com.video.lizhi.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.StorageUtils;
import com.video.lizhi.R;
import com.video.lizhi.AppUtils;

import java.io.File;

public class ADDownloadService{
    /**
     * Message codes posted to handler; each one selects a case in the Handler's switch.
     */
    public static final int DOWN_SUCCESS = 0x1001;
    public static final int DOWN_LOADING = 0x1002;
    public static final int DOWN_ERROR = 0x1003;
    public static final int DOWN_START = 0x1004;

    public static final String KEY_FILE_NAME = "File_Name" ;
    public static final String KEY_DOWN_URL = "Down_Url" ;

    private static final String TAG = "downApkTag";
    private Context mConetxt;
    private NotificationManager notificationManager;// 状态栏通知

    /**
     * A fixed ID, so every progress update replaces the same notification instead of stacking new
     * ones, and a later download by another instance reuses that slot too.
     */
    private final int NotificationID = 1;                 // Notification的ID
    private String downloadApkPath;            //  下载的APK路径和名字
    private String file_name;                  //  下载的APK名字
    private String path;

    private NotificationCompat.Builder builder;
    private Notification notification;
    /**
     * Highest percentage seen so far; it only grows, and the Handler reads it when a message is
     * handled rather than from the message, so the shown value can be newer than the one that
     * triggered the post.
     */
    private int percent = 0;
    private static String down_url;

    /**
     * Static, so it is shared by all instances: set true when DOWN_START is handled and false when
     * DOWN_SUCCESS or DOWN_ERROR is handled.
     */
    public static boolean isDownloading = false;



    //获取Notification
    public NotificationCompat.Builder getNotificationBuilder() {

        // Reads mConetxt and file_name, so it only works after onStartCommand has set them;
        // setOnlyAlertOnce limits the DEFAULT_ALL sound and vibration to the first notify so later
        // progress updates are silent, and the bar is determinate out of 100 to match percent.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(AppUtils.appContext,CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setContentTitle( file_name + " 正在下载（点击取消）")
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(mConetxt.getResources(), R.mipmap.logo))
                .setColor( mConetxt.getResources().getColor(R.color.ad_title))
                .setDefaults(Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setPriority(0)
                .setAutoCancel(false)
                .setContentText("Percent: 0%")
                .setProgress(100, 0, false);
        return notification;
    }

    /**
     * onStartCommand replaces this with the download URL before the channel is created, so the
     * channel and the builder share one ID; the initial value applies only if the builder is made
     * before that.
     */
    protected static String CHANNEL_ID = "download_apk_notification";
    @TargetApi(26)
    private void createNotificationChannel(NotificationManager notificationManager) {
        // Only called when SDK_INT is at least O, matching @TargetApi(26), because
        // NotificationChannel does not exist on earlier API levels.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "download apk default channel.", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.canBypassDnd();
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.shouldShowLights();
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.setShowBadge(true);
        notificationChannel.setBypassDnd(true);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public void onStartCommand(String url,Context mConetxt) {
        CHANNEL_ID = url;
        // Takes everything after the last slash, e.g. ".../files/app.apk" gives "app.apk"; with no
        // slash lastIndexOf returns -1, so the whole URL becomes the name.
        file_name = url.substring(url.lastIndexOf("/") + 1, url.length());
        down_url = url;
        this.mConetxt = mConetxt;
        AppLogger.logArgs(TAG, new Object[]{"KEY_FILE_NAME = " + file_name});
        AppLogger.logArgs(TAG, new Object[]{"KEY_DOWN_URL = " + down_url});
        // 创建一个目录
        path = StorageUtils.getDownloadDir(mConetxt).getPath();
        File path1 = new File(path);
        if (! path1.exists()){
            path1.mkdirs();
        }
        downloadApkPath = path + File.separator + file_name;
        AppLogger.logArgs(TAG, new Object[]{"downloadApkPath = " + downloadApkPath});
        // 获取以前下载的安装包，存在则删除
        File apkFile = new File(path, file_name);
        // Removing the earlier copy means the download starts with nothing at downloadApkPath.
        if (apkFile.exists()){
            apkFile.delete();
        }

        notificationManager = (NotificationManager) mConetxt.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager);
        }
        builder = getNotificationBuilder();

        // apkFile.toString() is the joined directory and file name, so this check only fails when
        // that path is empty; otherwise the download thread starts.
        if (!TextUtils.isEmpty(apkFile.toString())) {
            createThread();
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(DOWN_ERROR);
            }
        }

    }


    public void createThread(){
        // Runs off the caller's thread; any exception while starting the download turns into a
        // DOWN_ERROR message, and both messages are handled on the Handler's own looper thread.
        new Thread(()->{
            try {
                if (handler != null){
                    handler.sendEmptyMessage(DOWN_START);
                }
                downloadUpdateFile(down_url);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.d(TAG, "createThread == " + e.getMessage());
                if (handler != null){
                    handler.sendEmptyMessage(DOWN_ERROR);
                }
            }
        }).start();
    }


    /**
     * Registers this object with Aria so its annotated callbacks receive the task's events, and
     * creates the task saving to downloadApkPath; the parameter shadows the static down_url field.
     */
    public void downloadUpdateFile(String down_url) {
        Aria.download(this)
                .load(down_url)     //读取下载地址
                .setFilePath(downloadApkPath) //设置文件保存路径
                .create();                                 //启动下载
        AppLogger.d("下载监听create"+down_url+"path--");
    }



    @Download.onTaskRunning
    public void onTaskRunning(DownloadTask task) {
        AppLogger.d("下载监听onTaskRunning");
        int progress = task.getPercent();
        // Example: reports of 12, 12 and 13 post two DOWN_LOADING messages, for 12 and 13, because
        // the repeat does not raise percent.
        if (progress > percent){
            this.percent = progress;
            handler.sendEmptyMessage(DOWN_LOADING);
        }

        if (task.getPercent() >= 100){
            // hasMessages keeps at most one DOWN_SUCCESS queued at a time, since both this method
            // and onTaskComplete can see 100 percent.
            if (!handler.hasMessages(DOWN_SUCCESS)){
                AppLogger.logArgs(TAG, new Object[]{"progress = " + task.getPercent() + ", percent = " + percent});
                handler.sendEmptyMessage(DOWN_SUCCESS);
            }
        }
    }


    @Download.onTaskStop
    public void onTaskStop(DownloadTask task) {
        AppLogger.d("下载监听onTaskStop");
    }

    @Download.onTaskFail
    public void onTaskFail(DownloadTask task) {
        AppLogger.d("下载监听onTaskFail");
        if (handler != null){
            handler.sendEmptyMessage(DOWN_ERROR);
        }
    }

    @Download.onTaskStart
    public void onTaskStart(DownloadTask task) {
        AppLogger.d("下载监听onTaskStart");
    }

    @Download.onTaskComplete
    public void onTaskComplete(DownloadTask task) {
        AppLogger.d("下载监听onTaskComplete");
        // Repeats the progress and success logic of onTaskRunning, so a finish that skips the last
        // running callback still brings the notification to 100 and posts success.
        int progress = task.getPercent();
        if (progress > percent){
            this.percent = progress;
            handler.sendEmptyMessage(DOWN_LOADING);
        }

        if (task.getPercent() >= 100){
            if (!handler.hasMessages(DOWN_SUCCESS)){
                AppLogger.logArgs(TAG, new Object[]{"progress = " + task.getPercent() + ", percent = " + percent});
                handler.sendEmptyMessage(DOWN_SUCCESS);
            }
        }
    }

    /**
     * Built with the no-argument constructor, it binds to the looper of the thread that constructs
     * this object, so the object must be created on a thread that has a Looper, normally the main
     * thread; all notification updates run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            // Handler处理接收到的消息
            switch (msg.what) {
                case DOWN_LOADING:
                    builder.setProgress(100,percent,false);
                    // Example: percent 42 shows "Percent:42.0%"; the ".0" is fixed text because
                    // percent is an int.
                    builder.setContentText("Percent:" + percent +".0%");
                    notification = builder.build();
                    notificationManager.notify(NotificationID, notification);
                    AppLogger.d(TAG, " =DOWN_LOADING= " + percent + ".0%");
                    break;

                case DOWN_START:
                    isDownloading = true;
                    notification = builder.build();
                    notificationManager.notify(NotificationID, notification);
                    AppLogger.d(TAG, " =DOWN_START= ");
                    break;


                case DOWN_SUCCESS:
                    // The final text is posted and the notification is cancelled right after, so
                    // no download notification remains; then this object is unregistered from
                    // Aria.
                    builder.setContentText("Download Success");
                    notificationManager.notify(NotificationID, builder.build());
                    notificationManager.cancel(NotificationID);
                    AppLogger.d(TAG, " =DOWN_SUCCESS= ");
                    isDownloading = false;
                    Aria.download(ADDownloadService.this).unRegister();
                    break;


                case DOWN_ERROR:
                    isDownloading = false;
                    // Clears the flag and removes the notification; unlike DOWN_SUCCESS, this case
                    // leaves the object registered with Aria.
                    builder.setAutoCancel(true);
                    notificationManager.cancel(NotificationID);
                    AppLogger.d(TAG, " =DOWN_ERROR= ");
                    break;

                default:
                    break;
            }
        }
    };

}
