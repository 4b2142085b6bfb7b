/*
 * A started service that, below API 26, puts itself in the foreground under notification ID 3010
 * and, from API 18, also starts InnerService. InnerService takes the foreground with the same ID,
 * then on a worker thread drops it, cancels that notification and stops. Every instance posts
 * message 120 to its handler after one second, and ServiceKeepAliveHandler repeats it every five
 * seconds while counting runs in handeInt. Binding is refused, so the service can only be used
 * through startService.
 */
package com.video.lizhi.future.main.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.video.lizhi.R;

public class MainService extends Service {
    private static final String TAG = "MainService";
    private static final int GRAY_SERVICE_ID = 3010;
    /**
     * Built with the instance, so the handler binds to the looper of the thread that constructs
     * the service.
     */
    Handler handler = new ServiceKeepAliveHandler(this);
    /**
     * Static run counter incremented by ServiceKeepAliveHandler; all instances share it and
     * nothing here resets it.
     */
    public static int handeInt;

    NotificationChannel fanqieChannel;


    public MainService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            if (Build.VERSION.SDK_INT < 26) {
                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(R.mipmap.logo);
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    fanqieChannel = new NotificationChannel(GRAY_SERVICE_ID + "", "万能播放器", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(fanqieChannel);
                    startForeground(GRAY_SERVICE_ID, new Notification.Builder(getApplicationContext(), GRAY_SERVICE_ID + "").build());
                } else {
                    startForeground(GRAY_SERVICE_ID, builder.build());
                }
                // InnerService starts only after this service is already in the foreground under
                // ID 3010.
                startService(new Intent(this, InnerService.class));
            }

        }

        // The first run comes after 1000 ms; the handler reschedules each later run at 5000 ms.
        handler.sendEmptyMessageDelayed(120, 1000);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    public static class InnerService extends Service {
        NotificationChannel fanqieChannel;

        @Override
        public void onCreate() {
            super.onCreate();
            if (Build.VERSION.SDK_INT < 18) {
                startForeground(GRAY_SERVICE_ID, new Notification());
            } else {
                if (Build.VERSION.SDK_INT < 26) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.logo);
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        fanqieChannel = new NotificationChannel(GRAY_SERVICE_ID + "", "万能播放器", NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(fanqieChannel);
                        startForeground(GRAY_SERVICE_ID, new Notification.Builder(getApplicationContext(), GRAY_SERVICE_ID + "").build());
                    } else {
                        startForeground(GRAY_SERVICE_ID, builder.build());
                    }
                    // Foreground state is dropped on a separate thread right after it is set,
                    // through StopForegroundRunnable.
                    new Thread(new StopForegroundRunnable(this)).start();
                }

            }
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means clients cannot bind to InnerService.
            return null;
        }
    }
}
