package com.video.lizhi.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;

import java.io.File;
import java.util.LinkedList;

import jaygoo.library.m3u8downloader.bean.DownBean;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.p;
import jaygoo.library.m3u8downloader.q;
import jaygoo.library.m3u8downloader.v;

/**
 * What the download host (MainActivity) sets up once with setDowloadOnError: the downloads' folder
 * (q: "m3u8Downloader" in the app's cache folder), the handling of a failed m3u8 download (its
 * entries are marked failed, status 5, event 20489 is sent with the entry and the next waiting
 * entry starts), and the Wi-Fi rule: when Wi-Fi drops (event 20487, arg 102) and downloading on
 * mobile data (pref OPERATOR_DOWLOAD) is off, the running download stops (MainActivity marks the
 * list paused and tells the user).
 */
public class DowloadError {
    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final v ON_ERROR = new v() {
        @Override
        public void a(M3U8Task task, Throwable error) {
            LinkedList<DownBean> list = DLUtils.ins().getDownLoadInfo();
            DownBean failed = null;
            for (DownBean bean : list) {
                if (TextUtils.equals(bean.getPath(), task.getUrl()) || TextUtils.equals(bean.getWurl(), task.getUrl())) {
                    bean.setStatus(5);
                    failed = bean;
                }
            }
            DLUtils.ins().setDownLoadInfo(list);
            if (failed != null) {
                EventManager.getInstance().sendEvent(20489, 0, 0, failed);
            }
            for (DownBean bean : list) {
                if (bean.getStatus() == 0) {
                    DowloadTransferUtils.Companion.get().DowloadTruns(bean, context);
                    break;
                }
            }
        }
    };

    private static final EventListener WIFI_RULE = new EventListener() {
        @Override
        public void onEvent(int action, int whatParam, int extra, Object data) {
            if (action != 20487 || whatParam != 102
                    || PreferenceHelper.ins().getBooleanShareData("OPERATOR_DOWLOAD", false)) {
                return;
            }
            // Posted, so the host's own handling of this event sees the download still running.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (p.c().d()) {
                        DowloadTransferUtils.Companion.get().dStop();
                    }
                }
            });
        }
    };

    public static void setDowloadOnError(Context host) {
        context = host.getApplicationContext();
        q.a(StorageUtils.getCacheDirectory(context).getPath() + File.separator + "m3u8Downloader");
        p.c().b(ON_ERROR);
        EventManager.getInstance().removeListener(20487, WIFI_RULE);
        EventManager.getInstance().addListener(20487, WIFI_RULE);
    }
}
