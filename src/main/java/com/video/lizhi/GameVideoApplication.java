/*
 * Sets up networking and lifecycle tracking in the main process only, while crash reporting and
 * the ad SDKs wait in PrivacyHandler until the "user_privacy" preference reads false. The static
 * fields sAppState, flag, frontToBackTime and backToFrontTime are shared with
 * ActivityLifecycleTracker and are also written by onTrimMemory. canShowAd reads them to decide
 * whether a return from background should show the splash ad again. The class also offers helpers
 * that ask ActivityManager for process names and foreground state, and one that reads the
 * clipboard.
 */
package com.video.lizhi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.nextjoy.library.log.AppLogger;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.bugly.beta.Beta;
import com.video.lizhi.utils.ClassIDs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class GameVideoApplication extends Application {

    public static GameVideoApplication instance;
    public static final String UMENG_ALIAS_TYPE = "alias_uid";
    /**
     * Stamped when the app is resumed after being in background; paired with frontToBackTime to
     * measure the absence.
     */
    static long backToFrontTime;
    static long frontToBackTime;
    public static boolean flag = false;
    /** Text size on the cast (projection) screen, as last sent with EvtRunManager.PROJECTION_TEXTSIZE_TV. */
    public int textSize;
    /**
     * Holds one of the three STATE_ constants below and starts as STATE_NORMAL.
     */
    static int sAppState = 0;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_BACK_TO_FRONT = 1;
    public static final int STATE_FRONT_TO_BACK = 2;
    private static ArrayList<Integer> clickedList;
    Handler handler;
    public final int PERMISSION_MSG = 12231;

    public GameVideoApplication() {
        // Built in the constructor, so the handler is bound to the looper of the thread that
        // constructs the application, which on Android is the main thread.
        handler =new PrivacyHandler(this);
    }


    /**
     * Incremented on every activity start and decremented on every stop by
     * ActivityLifecycleTracker.
     */
    public static int mFinalCount = 0;
    public static boolean isLoadScreenAd;
    public static long cur_time;



    /**
     * True only after a return from background that lasted longer than the threshold:
     * AppUtils.lastIndex seconds, or 15 seconds when it is -1 or 0. With lastIndex 0, an absence
     * of 20000 ms beats 15000 ms and returns true; with lastIndex 30 the same absence returns
     * false.
     */
    public static boolean canShowAd() {
        if (GameVideoApplication.sAppState == STATE_BACK_TO_FRONT) {
            if ((GameVideoApplication.backToFrontTime - GameVideoApplication.frontToBackTime) > ((AppUtils.lastIndex == -1 || AppUtils.lastIndex == 0) ? 15 : AppUtils.lastIndex) * 1000) {
                return true;
            }
        }
        return false;
    }


    @Override
    @TargetApi(14)
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before code from secondary dex files is loaded, and
        // attachBaseContext runs before onCreate.
        MultiDex.install(base);
        Beta.installTinker();
    }

    /**
     * Set by onTrimMemory and cleared by ActivityLifecycleTracker.onActivityResumed when it
     * handles the return.
     */
    boolean background;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        ClassIDs.setAppIds(this);
        // instance must be set before isAppMainProcess, which reads it; otherwise the lookup would
        // throw, be caught, and every process would count as main.
        instance = this;
        if (isAppMainProcess()) {
            initOkHttp();
            initReMonitor();
        }
        // Runs in every process, unlike the two calls above.
        initALLSDK();
    }



    /**
     * Compares the package name with this process's name, ignoring case; an empty name or any
     * exception counts as the main process.
     */
    public boolean isAppMainProcess() {
        try {
            int pid = android.os.Process.myPid();
            String processName = getAppNameByPID(GameVideoApplication.instance, pid);
            if (TextUtils.isEmpty(processName)) {//异常情况，默认为主进程吧。
                return true;
            }
            boolean isMainProcess = GameVideoApplication.instance.getPackageName().equalsIgnoreCase(processName);
            return isMainProcess;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;//若出现异常，则认为当前为主进程
    }

    /**
     * 根据Pid得到进程名
     *
     * @param context
     * @param pid
     * @return
     */
    public static String getAppNameByPID(Context context, int pid) {
        // Scans the running processes for the given pid and returns "" when none matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    private void initALLSDK() {
        // Clearing any pending message first keeps at most one PERMISSION_MSG queued;
        // PrivacyHandler keeps polling from there.
        handler.removeMessages(PERMISSION_MSG);
        handler.sendEmptyMessageDelayed(PERMISSION_MSG,1);
    }

    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.CLEARTEXT));
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        // This second writeTimeout call replaces the earlier one, so writes time out after 60
        // seconds while reads and connects use 30.
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }


    /**
     * Called from PrivacyHandler once the privacy flag is false; an exception from the second
     * SDK's init is only logged.
     */
    final void initADSDK() {
        GDTADManager.getInstance().initWith(GameVideoApplication.instance, "YOUR_GDT_APP_ID");
        try {
            TTAdSdk.init(GameVideoApplication.instance, new TTAdConfig.Builder()
                    .appId("YOUR_TT_APP_ID")
                    .useTextureView(true) //使用TextureView控件播放视频
                    .appName("番茄影音")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(AppUtils.debugEnabled)
                    .directDownloadNetworkType() //允许直接下载的网络状态集合
                    .supportMultiProcess(true)//是否支持多进程
                    .build());
        } catch (Exception e) {
            AppLogger.logObject((Object) e.getMessage());
            e.printStackTrace();
        }
    }





    /**
     * Returns the text of the first clip item, or "" when there is no clipboard service, no clip,
     * or the item has no text.
     */
    public static String getClipboardContentTest(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        String content = "";
        if (cm != null) {
            ClipData cd = cm.getPrimaryClip();
            if (cd != null) {
                ClipData.Item item = cd.getItemAt(0);
                // 取出文本数据
                if (item != null && item.getText() != null) {
                    content = cd.getItemAt(0).getText().toString();
                }
            }
        }

        return content;
    }


    /**
     * 判断当前应用程序处于前台还是后台
     *
     * @param context
     * @return true 前台
     */
    public static boolean isCurAppTop(Context context) {
        // A null context counts as not in front.
        if (null == context) {
            return false;
        }
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            String currentPackageName = cn.getPackageName();
            String packName = runningTaskInfos.get(0).baseActivity.getPackageName();
            // True only when both the top and the base activity of the most recent task belong to
            // this package.
            if (currentPackageName.equals(packageName) && packName.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    private void initReMonitor() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();//清理资源
        //清理缓存
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            //清理缓存
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
        // Other trim levels leave background as it was, so its earlier value decides the state set
        // below.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_BACKGROUND) {
            background = true;
        } else if (level == TRIM_MEMORY_COMPLETE) {
            // At the harshest level the app still counts as foreground if its own task is on top.
            background = !GameVideoApplication.isCurAppTop(this);
        }
        if(background){
            frontToBackTime = System.currentTimeMillis();
            sAppState = STATE_FRONT_TO_BACK;
            AppLogger.logDebug("onTrimMemory: TRIM_MEMORY_UI_HIDDEN || TRIM_MEMORY_BACKGROUND");
        }else{
            sAppState = STATE_NORMAL;
        }


    }


    /**
     * 判断当前应用程序处于前台还是后台
     *
     * @param context
     * @return true 后台
     */
    public static boolean isBackground(Context context) {
        // Finds the process named after the package and reports background when its importance is
        // anything but foreground; if no such process is found the result is false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    private void initUMPush() {
    }

    public static void addAlias() {
    }


}
