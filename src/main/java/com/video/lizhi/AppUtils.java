/*
 * Holds process-wide static state and helpers for the app. A lazily created singleton's init
 * stores the Application and its context, turns on logging and registers one broadcast receiver
 * for connectivity, boot, shutdown and screen events. Before init, getApplication falls back to
 * the application class's own static instance, and most resource, screen and package helpers read
 * through it. The remaining helpers keep no state of their own: status and navigation bars, date
 * and relative-time text, quality request parameters, share popups, permission prompts and label
 * styling. A local watch history is kept as two parallel JSON lists in preferences that are
 * checked against each other and cleared together when they disagree.
 */
package com.video.lizhi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.util.ChannelUtil;
import com.video.lizhi.location.LocationHelper;
import com.video.lizhi.receiver.LSReceiver;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.DisparkInfo;
import com.video.lizhi.server.entry.ShareInfo;
import com.video.lizhi.server.entry.TVParticularsBean;
import com.video.lizhi.server.entry.UserDataCall;
import com.video.lizhi.server.entry.VideoModel;
import com.video.lizhi.server.net.NetworkHost;
import com.video.lizhi.utils.BaseActivity;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.logic.UserManager;
import com.video.lizhi.utils.umeng.CustomShareBoard;
import com.video.lizhi.utils.views.tencentview.MaJiaSuperPlayerView;
import com.video.lizhi.utils.views.tencentview.MySuperPlayerView;

import io.netty.channel.Channel;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 系统工具类
 */
public class AppUtils {
    /**
     * Sent as the request-type argument when refreshUserInfo asks the user API for profile data.
     */
    public static final String requestType = "RT";
    /**
     * Only held as a reference, set and read through setSocketChannel and getSocketChannel with no
     * locking, so callers must coordinate any cross-thread use.
     */
    private static Channel socketChannel;
    /**
     * Passed to AppLogger.setDebug during init, so changing it after init does not reach the
     * logger unless it is set there again.
     */
    public static boolean debugEnabled = true;//是否开启调试线上
    private static AppUtils instance;
    /**
     * Assigned in init; until then getApplication returns the fallback instance instead.
     */
    public static Application application;
    /** The application context, set by init. */
    public static Context appContext;
    /**
     * Token and id are plain static fields with no persistence here; they hold only what the
     * setters last stored in this process.
     */
    private static String userToken;
    private static String userId;
    /**
     * Created in init before the application fields are stored.
     */
    public static LocationHelper appServices;

    public static ArrayList<String> stringList;
    public static ArrayList<Integer> integerList;
    public static DisparkInfo dispatchInfo;

    /**
     * Fixed to the PUBLISH host; the field is final, so switching hosts means changing this line.
     */
    public static final NetworkHost networkHost = NetworkHost.PUBLISH;

    public static boolean isLoggingOut = false;
    public static boolean isNetworkReady = false;
    public static boolean isPlaying = false;
    public static boolean isDebugMode = false;
    public static boolean isAutoPlay = true;
    public static int currentIndex = -1;

    public static boolean isLive = false;
    public static MySuperPlayerView superPlayerView;
    public static MaJiaSuperPlayerView maJiaPlayerView;
    public static ShareInfo shareInfo=null;
    public static boolean isFullScreen = false;
    public static int playCount = 0;
    public static int lastPosition=-1;
    public static int lastIndex=-1;
    /** Unread count behind the red dot on the user tab. */
    public static int redPointCount = 0;

    /**
     * Receiver and filter belong to the singleton instance and are built once by
     * registerConnectivityReceiver; a non-null receiver marks registration as done.
     */
    private LSReceiver m_Receiver;
    private IntentFilter m_Filter;
    public static String appKey = "f6wsn2d";
    public static int selectedTab = 0;
    public static int selectedPosition = 0;

    /**
     * Computed once when the class loads, so it reflects the storage root at that moment;
     * canWriteSdCard tests writability against this path.
     */
    public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();//SD卡根路径

    /**
     * Returns the stored Application after init and GameVideoApplication.instance before it; when
     * both are null, the screen-size helpers below return 0.
     */
    public static Application getApplication() {
        Application app = application;
        return app == null ? GameVideoApplication.instance : app;
    }



    /**
     * Reads the qemu.hw.mainkeys system property by reflection on the hidden
     * android.os.SystemProperties class, since that API is not public; below API 19, or if any
     * reflective step throws, it returns null and the caller keeps the resource flag.
     */
    private static String getSystemProperty() {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", new Class<?>[]{String.class});
                getMethod.setAccessible(true);
                String property = (String) getMethod.invoke(null, new Object[]{"qemu.hw.mainkeys"});
                return property;
            } catch (Throwable th) {
            }
        }
        return null;
    }

    @TargetApi(14)
    public static boolean hasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // Looks up the framework's own boolean resource; an id of 0 means the platform does not
        // define it, so the menu-key check below decides instead.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = rs.getBoolean(id);
            String sNavBarOverride = getSystemProperty();
            // The property overrides the resource: "1" declares hardware keys and so no on-screen
            // bar, "0" forces one, and null or any other value keeps the resource value.
            if ("1".equals(sNavBarOverride)) {
                return false;
            } else if ("0".equals(sNavBarOverride)) {
                return true;
            } else {
                return hasNav;
            }
        } else {
            // Without the resource, a device with no permanent menu key is taken to show a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }

    }

    /**
     * Gives 0 both when hasNavigationBar reports no bar and when the framework dimension is
     * missing; otherwise the bar height in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        } else {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            return id > 0 ? rs.getDimensionPixelSize(id) : 0;

        }
    }

    /**
     * Reads the framework's status_bar_height dimension in pixels and keeps 0 when the identifier
     * lookup finds nothing.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private AppUtils() {
    }

    /**
     * Only the first call per instance builds the filter and registers; later calls see the
     * non-null receiver and do nothing. Registering on the Application ties the receiver to the
     * process rather than to any Activity.
     */
    private void registerConnectivityReceiver() {
        // Set up the broadcast receiver
        if (m_Receiver == null) {
            m_Filter = new IntentFilter();
            m_Filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            m_Filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            m_Filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            m_Filter.addAction(Intent.ACTION_SHUTDOWN);
            m_Filter.addAction(Intent.ACTION_SCREEN_OFF);
            m_Filter.addAction(Intent.ACTION_SCREEN_ON);
            m_Filter.addAction(Intent.ACTION_USER_PRESENT);
            m_Filter.setPriority(Integer.MAX_VALUE);
            m_Receiver = new LSReceiver();
            getApplication().registerReceiver(m_Receiver, m_Filter);
        }
    }

    /**
     * Width in pixels from the application's current display metrics, which follow the current
     * orientation; 0 when no Application is available yet.
     */
    public static int getScreenWidth() {
        if (getApplication() == null) {
            return 0;
        } else {
            DisplayMetrics metrics = getApplication().getResources().getDisplayMetrics();
            return metrics.widthPixels;
        }
    }

    public static int getScreenHeight() {
        if (getApplication() == null) {
            return 0;
        } else {
            DisplayMetrics metrics = getApplication().getResources().getDisplayMetrics();
            return metrics.heightPixels;
        }
    }

    @SuppressLint("NewApi")
    public static float getRealHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Formats through Resources.getString, so the resource text must contain format specifiers
     * matching the arguments.
     */
    public static String getStringFormat(int resId, Object... formatArgs) {
        return getApplication().getResources().getString(resId, formatArgs);
    }

    public static String getString2(int resId) {
        return getApplication().getString(resId);
    }

    /**
     * Behaves the same as getString2; both resolve through getApplication.
     */
    public static String getString(int resId) {
        return getApplication().getString(resId);
    }

    /**
     * The package the app is installed as (sent as the bundle id).
     */
    public static String getPackageName2() {
        return getApplication().getPackageName();
    }

    /**
     * Synchronized lazy singleton; an instance is needed because init and the receiver fields are
     * instance members, so startup calls getInstance().init(app).
     */
    public static synchronized AppUtils getInstance() {
        if (null == instance) {
            instance = new AppUtils();
        }
        return instance;
    }

    public static boolean canWriteSdCard() {
        File file = new File(sdCardPath);
        return file.canWrite();
    }

    /**
     * Empty method; calling it has no effect.
     */
    public static void noop() {
    }

    /**
     * Set to true at the end of the first init call even if the setup inside threw, so a failed
     * init is not retried.
     */
    public static boolean isInitialized = false;

    /**
     * Initializes the app.
     *
     * @param app the app instance
     */
    public void init(Application app) {
        // Locking on the singleton makes concurrent init calls run one at a time; the later one
        // sees isInitialized and skips the setup.
        synchronized (this) {
            if (!isInitialized) {
                try {
                    appServices = new LocationHelper();
                    // application must be stored before registerConnectivityReceiver runs, because
                    // that method registers through getApplication.
                    application = app;
                    appContext = app.getApplicationContext();

                    AppLogger.setDebug(debugEnabled);
                    registerConnectivityReceiver();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isInitialized = true;
            }
        }
    }


    public static Channel getSocketChannel() {
        return socketChannel;
    }

    public static void setSocketChannel(Channel socketChannel) {
        AppUtils.socketChannel = socketChannel;
    }

    public static void setUserToken(String userToken) {
        AppUtils.userToken = userToken;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserId(String userId) {
        AppUtils.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * Falls back to a fixed package string when no Application is available or its package name is
     * empty, so callers always get a non-empty value.
     */
    public static synchronized String getAppPackageName() {
        if (getApplication() != null && !TextUtils.isEmpty(getApplication().getPackageName())) {
            return getApplication().getPackageName();
        }
        return "com.video.wanmei";
    }

    /**
     * Holder class: the JVM computes channelId the first time ChannelHolder is touched, not when
     * AppUtils loads, so that first access should come after the Application is available.
     */
    public static class ChannelHolder {
        public static String channelId = ChannelUtil.getChannel(getApplication(), "");
    }

    public static boolean isDarkMode(Context activity) {
        // Masking uiMode keeps only the night bits, so "not night" and "undefined" both give false.
        int mode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            return true;
        }
        return false;
    }

    /**
     * Maps known socket error codes to localized strings: 0 to 5, 21 and a fixed set from 5000 to
     * 7000 each have their own message, and any other code, negatives included, falls back to the
     * generic network error text. For example 5001 gives socket_error_5001 and 6 gives net_error.
     */
    public static String getSocketErrorMessage(int code) {
        if (code == 0) {
            return getString2(R.string.socket_error_0);
        } else if (1 == code) {
            return getString2(R.string.socket_error_1);
        } else if (2 == code) {
            return getString2(R.string.socket_error_2);
        } else if (3 == code) {
            return getString2(R.string.socket_error_3);
        } else if (4 == code) {
            return getString2(R.string.socket_error_4);
        } else if (5 == code) {
            return getString2(R.string.socket_error_5);
        } else if (21 == code) {
            return getString2(R.string.socket_error_21);
        } else if (5000 == code) {
            return getString2(R.string.socket_error_5000);
        } else if (5001 == code) {
            return getString2(R.string.socket_error_5001);
        } else if (5002 == code) {
            return getString2(R.string.socket_error_5002);
        } else if (5201 == code) {
            return getString2(R.string.socket_error_5201);
        } else if (5202 == code) {
            return getString2(R.string.socket_error_5202);
        } else if (5701 == code) {
            return getString2(R.string.socket_error_5701);
        } else if (5800 == code) {
            return getString2(R.string.socket_error_5800);
        } else if (5801 == code) {
            return getString2(R.string.socket_error_5801);
        } else if (5802 == code) {
            return getString2(R.string.socket_error_5802);
        } else if (5901 == code) {
            return getString2(R.string.socket_error_5901);
        } else if (5902 == code) {
            return getString2(R.string.socket_error_5902);
        } else if (7000 == code) {
            return getString2(R.string.socket_error_7000);
        } else {
            return getString2(R.string.net_error);
        }
    }

    /**
     * Treats the input as epoch seconds; appending "000" turns it into milliseconds before
     * parsing, so "1600000000" becomes 1600000000000. Null, empty or the literal "null" give "",
     * other non-numeric text makes Long.valueOf throw NumberFormatException, and output uses the
     * default time zone.
     */
    public static String formatDate(String time) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            long times = Long.valueOf(time + "000");
            Date d1;
            d1 = new Date(times);
            return format.format(d1);
        }
    }

    /**
     * Same seconds-to-milliseconds conversion and input rules as formatDate, with the full date
     * and the time to the second.
     */
    public static String formatFullDate(String time) {
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long times = Long.valueOf(time + "000");
            Date d1;
            d1 = new Date(times);
            return format.format(d1);
        }
    }

    /**
     * Epoch seconds as a decimal string to "yyyy-MM-dd"; null, empty or "null" gives "".
     */
    public static String formatTime(String time) {
        return com.nextjoy.library.util.TimeUtil.formatDate(time);
    }

    /**
     * 获取精确到分钟的时间
     */
    public static String formatShortDateTime(String time) {
        // Same input rules as formatDate; the output keeps month, day, hour and minute, with no
        // year.
        if (time == null || time.isEmpty() || time.equals("null")) {
            return "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd-HH:mm");
            long times = Long.valueOf(time + "000");
            Date d1;
            d1 = new Date(times);
            return format.format(d1);
        }
    }

    /**
     * Unlike the string formatters above, this one takes milliseconds directly.
     */
    public static String formatHourMinute(long time) {
        final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        final Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Input is epoch seconds as a string; empty gives an unknown-time label and non-numeric text
     * throws from Long.valueOf. A time now or in the future gives "刚刚". A past time falls into the
     * first bucket whose upper bound it does not exceed: 7200 seconds gives "2小时前", exactly 3600
     * gives "60分钟前", and 100000 seconds gives "昨天".
     */
    public static String formatRelativeTime(String date, Context context) {
        if (TextUtils.isEmpty(date)) {
            return "未知时间";
        }
        final long inputTimeSecond = Long.valueOf(date);
        final long currentTime = getCurrentTimeMillis(context) / 1000;
        if (inputTimeSecond < currentTime) {
            final long diffTimeSecond = currentTime - inputTimeSecond;
            if (diffTimeSecond < 60) {
                return "刚刚";
            } else if (diffTimeSecond <= 3600) {
                long minute = diffTimeSecond / 60;
                if (minute == 0) {
                    return "刚刚";
                }
                return minute + "分钟前";

            } else if (diffTimeSecond <= 86400) {
                return (diffTimeSecond / 3600) + "小时前";
            } else if (diffTimeSecond <= 172800) {
                return "昨天";
            } else if (diffTimeSecond <= 259200) {
                return "前天";
            } else if (diffTimeSecond <= 86400 * 4) {
                return "3天前";
            } else if (diffTimeSecond <= 86400 * 5) {
                return "4天前";
            } else if (diffTimeSecond <= 86400 * 6) {
                return "5天前";
            } else if (diffTimeSecond <= 86400 * 7) {
                return "6天前";
            } else if (diffTimeSecond <= 86400 * 30) {
                return "1周前";
            } else if (diffTimeSecond <= 86400 * 60) {
                return "1月前";
            } else if (diffTimeSecond <= 86400 * 365) {
                return "2月前";
            } else if (diffTimeSecond <= 86400 * 365 * 2) {
                return "1年前";
            } else if (diffTimeSecond <= 86400 * 365 * 3) {
                return "2年前";
            } else {
                // Only differences above three years reach here, and they are logged with both
                // timestamps before the fixed label is returned.
                AppLogger.log("打印三年前" + currentTime + "," + inputTimeSecond + "," + diffTimeSecond);
                return "3年前";
            }

        } else {
            return "刚刚";
        }
    }

    /**
     * The context parameter is not used; the result is the system clock in milliseconds.
     */
    public static long getCurrentTimeMillis(Context context) {
        return System.currentTimeMillis();
    }

    /**
     * Takes milliseconds and compares the input's calendar day with today by formatting both as
     * yyyy-MM-dd in the default time zone. A match gives "今天 " plus the time; any other day shows
     * month, day and time.
     */
    public static String formatMessageTime(long time) {
        final Date curDate = new Date(time);
        if (TextUtils.equals(new SimpleDateFormat("yyyy-MM-dd").format(curDate), new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())))) {
            Date curDate2 = new Date(time);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String strDate = df.format(curDate2);
            return "今天 " + strDate;
        } else {
            Date curDate2 = new Date(time);
            SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
            String strDate = df.format(curDate2);
            return strDate;
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to target, so the method returns without
        // touching the input method.
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Compares this activity's fully qualified class name with the top activity of the most recent
     * task.
     */
    public static boolean isActivityOnTop(Activity activity) {
        return isTopActivity(activity, activity.getClass().getName());
    }

    public static boolean isTopActivity(Context context, String topActivityClass) {
        if (context != null && !TextUtils.isEmpty(topActivityClass)) {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single most recent task is requested, and its top activity is the one
            // compared; on recent platforms getRunningTasks reports only the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
                    .getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                String cname = runningTaskInfos.get(0).topActivity.getClassName();
                if (topActivityClass.equals(cname)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the part after the last dot, so "a.b.Main" gives "Main". A name with no dot, or one
     * ending in a dot such as "a.b.", comes back unchanged, as do null and empty input.
     */
    public static String getSimpleName(String className) {
        if (className != null && className.length() > 0) {
            int index = className.lastIndexOf('.');
            if (index > -1 && index < className.length() - 1) {
                return className.substring(index + 1);
            } else {
                return className;
            }
        } else {
            return className;
        }
    }

    /**
     * Acts only on API 23 and above; the light-status-bar flag asks for dark icons, and
     * setSystemUiVisibility replaces any visibility flags set earlier.
     */
    public static void setStatusBarBlack(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            window.setStatusBarColor(Color.parseColor("#000000"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Acts only on API 22 and above, and only when the current color is not already opaque black,
     * so a repeat call leaves the visibility flags as they are.
     */
    public static void setStatusBarBlackOverlay(BaseActivity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (activity.getWindow().getStatusBarColor() != Color.parseColor("#000000")) {
                activity.getWindow().setStatusBarColor(Color.parseColor("#000000"));
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Sets layout-fullscreen alone, which replaces other visibility flags such as
                // light-status-bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    public static void setStatusBarWhite(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            // A white background with the light flag, so the status bar icons draw dark and stay
            // visible.
            window.setStatusBarColor(Color.parseColor("#FFFFFFFF"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarBlackAlpha(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            window.setStatusBarColor(Color.parseColor("#FF000000"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * setStatusBarColorRes adds light-status-bar and layout-fullscreen when it changes the color.
     * The next line then replaces those flags with layout-fullscreen alone, so the result never
     * keeps the light flag.
     */
    public static void setStatusBarAccent(BaseActivity activity) {
        if (activity == null) return;

        setStatusBarColorRes(activity, R.color.colorAccent);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Resolves the color resource and applies it only when it differs from the current status bar
     * color; below API 22 nothing happens.
     */
    public static void setStatusBarColorRes(BaseActivity activity, int colorRes) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (activity.getWindow().getStatusBarColor() != activity.getResources().getColor(colorRes)) {
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Same steps as setStatusBarColorRes, but takes an ARGB color value directly.
     */
    public static void setStatusBarColor2(BaseActivity activity, int color) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (activity.getWindow().getStatusBarColor() != color) {
                activity.getWindow().setStatusBarColor(color);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Spells a digit string in Chinese characters by writing a place-value unit after each
     * non-zero digit except the last; for example "105" gives "一百零五". The input must hold only
     * ASCII digits, at most 12 of them, because the unit table has 11 entries.
     */
    public static String toChineseNumber(String money) {
        String ling[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String unit[] = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String returnStr = "";
        final int money_length = money.length();
        for (int i = 0; i < money_length; i++) {
            // Subtracting 48, the code of '0', turns the character into its digit value.
            int num = money.charAt(i) - 48;
            if (i != money_length - 1 && num != 0) {
                // The unit index counts from the right: for length 3 and i = 0 it is 1, the
                // hundreds unit.
                returnStr += ling[num] + unit[money_length - 2 - i];
            } else {
                returnStr += ling[num];
            }
            System.out.println("  " + returnStr);
        }
        System.out.println(returnStr);
        return returnStr;
    }

    /**
     * Writes the "format" and "bid" entries into the given map, overwriting existing ones. An
     * empty or null quality leaves the map unchanged, and any unlisted label falls back to high
     * with bid 300. For example "720p" gives super2 and 400, and "4K" gives super2 and 800.
     */
    public static void applyQualityParams(HashMap<String, Object> defaultHashMap, final String quality) {
        if (TextUtils.isEmpty(quality)) {
            return;
        }
        switch (quality) {
            case "原画":
            case "蓝光":
            case "super2":
                defaultHashMap.put("format", "super2");
                defaultHashMap.put("bid", "600");
                break;
            case "超清":
            case "super":
                defaultHashMap.put("bid", "500");
                defaultHashMap.put("format", "super");
                break;
            case "高清":
            case "high":
            case "540P":
            case "540p":
                defaultHashMap.put("format", "high");
                defaultHashMap.put("bid", "300");
                break;
            case "标清":
            case "normal":
                defaultHashMap.put("bid", "300");
                defaultHashMap.put("format", "normal");
                break;
            case "流畅":
            case "极速":
            case "fluent":
                defaultHashMap.put("bid", "200");
                defaultHashMap.put("format", "fluent");
                break;
            case "1280P":
            case "1280p":
                defaultHashMap.put("format", "super2");
                defaultHashMap.put("bid", "600");
                break;
            case "1080P":
            case "1080p":
                defaultHashMap.put("format", "super2");
                defaultHashMap.put("bid", "500");
                break;
            case "720P":
            case "720p":
                defaultHashMap.put("format", "super2");
                defaultHashMap.put("bid", "400");
                break;
            case "4k":
            case "4K":
                defaultHashMap.put("format", "super2");
                defaultHashMap.put("bid", "800");
                break;
            case "360P":
            case "360p":
                defaultHashMap.put("format", "normal");
                defaultHashMap.put("bid", "200");
                break;
            default:
                defaultHashMap.put("format", "high");
                defaultHashMap.put("bid", "300");
                break;
        }
    }

    /**
     * Each overload builds a new CustomShareBoard and passes the id, title, description, image and
     * URL in that order before showing it; this one reads them from the bean's nested share info,
     * which must not be null.
     */
    public static void showShareBoard(BaseActivity mActivity, TVParticularsBean tvParticularsBean, boolean isLiveMode, MySuperPlayerView.shareType shareType) {
        CustomShareBoard board = new CustomShareBoard(mActivity, isLiveMode, shareType);
        board.setShareInfo(tvParticularsBean.getNews_id(), tvParticularsBean.getShare_info().getShare_title(),
                tvParticularsBean.getShare_info().getShare_desc(), tvParticularsBean.getShare_info().getShare_image(), tvParticularsBean.getShare_info().getShare_url());
        board.showPopup(true);
    }

    /**
     * Reads the five share fields straight from the model's share info rather than from a nested
     * object.
     */
    public static void showShareBoard(BaseActivity mActivity, VideoModel.ShareInfo tvParticularsBean, boolean isLiveMode, MySuperPlayerView.shareType shareType) {
        CustomShareBoard board = new CustomShareBoard(mActivity, isLiveMode, shareType);
        board.setShareInfo(tvParticularsBean.getNews_id(), tvParticularsBean.getShare_title(),
                tvParticularsBean.getShare_desc(), tvParticularsBean.getShare_image(), tvParticularsBean.getShare_url());
        board.showPopup(true);
    }

    public static void showShareBoard(BaseActivity mActivity, ShareInfo shareinfo, boolean isLiveMode, MySuperPlayerView.shareType shareType) {
        CustomShareBoard board = new CustomShareBoard(mActivity, isLiveMode, shareType);
        board.setShareInfo(shareinfo.getNews_id(), shareinfo.getShare_title(),
                shareinfo.getShare_desc(), shareinfo.getShare_image(), shareinfo.getShare_url());
        board.showPopup(true);
    }

    /**
     * Opens the share board from any screen context; the context must be one of the app's
     * BaseActivity screens.
     */
    public static void share(Context context, ShareInfo shareinfo, boolean isLiveMode, MySuperPlayerView.shareType shareType) {
        showShareBoard((BaseActivity) context, shareinfo, isLiveMode, shareType);
    }

    /**
     * 根据权限列表拼接权限提示文案
     */
    public static String getPermissionMessage(List<String> permissions) {
        // Appends one line per recognized permission, and unrecognized ones add nothing. Calendar
        // and storage entries are added at most once each, checked by searching the text built so
        // far.
        String message = "";
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    message += "相机权限，\n";
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                case "Manifest.permission.READ_CALENDAR":
                case "Manifest.permission.WRITE_CALENDAR":
                    if (message.indexOf("访问手机日历") == -1) {
                        message += "访问手机日历，\n";
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    message += "麦克风权限，\n";
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    message += "定位权限，\n";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    message += "设备信息权限，\n";
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    if (message.indexOf("存储权限") == -1) {
                        message += "存储权限，\n";
                    }
                    break;
            }
        }
        // Dropping the last character removes the trailing newline, so CAMERA then RECORD_AUDIO
        // gives "相机权限，\n麦克风权限，". An empty list, or one with no recognized permission, returns the
        // fixed calendar label instead.
        if (message.length() > 0) {
            return message.substring(0, message.length() - 1);
        } else {
            return "日历权限";
        }

    }

    /**
     * Takes the first entry of the stored video list and resolves it through
     * getHistoryVideoByNsid, which checks it against the parallel id list; a parse failure or
     * missing data gives null.
     */
    public static VideoModel getLastWatchedVideo() {
        try {
            String hisLocal = PreferenceHelper.ins().getStringShareData("KEY_HIS_LOCAL", "");
            if (!TextUtils.isEmpty(hisLocal)) {
                ArrayList<VideoModel> temps = GsonUtils.jsonToList(hisLocal, VideoModel.class);
                if (temps.size() > 0) {
                    return getHistoryVideoByNsid(temps.get(0).getNews_id());
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Finds the id's position in the stored id list and asks getHistoryVideo for the video at that
     * same position, passing the id list's size so both lists can be checked for equal length. An
     * id not in the list returns null without clearing anything.
     */
    public static VideoModel getHistoryVideoByNsid(String news_id) {


        try {
            //读取上次存储的播放历史
            String hisLocal = PreferenceHelper.ins().getStringShareData("KEY_HIS_LOCAL_NSID", "");
            if (!TextUtils.isEmpty(hisLocal)) {
                ArrayList<String> temps = GsonUtils.jsonToList(hisLocal, String.class);
                if (temps.contains(news_id)) {
                    int index = temps.indexOf(news_id);
                    if (index != -1) {
                        return getHistoryVideo(index, news_id, temps.size());
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the stored video only when the video list has exactly size entries and the entry at
     * pos has the same news id. Example: with ids ["a","b"] and two stored videos whose first id
     * is "a", pos 0 returns that first video; three stored videos fail the check.
     */
    public static VideoModel getHistoryVideo(int pos, String news_id, int size) {
        try {
            //读取上次存储的播放历史
            String hisLocal = PreferenceHelper.ins().getStringShareData("KEY_HIS_LOCAL", "");
            if (!TextUtils.isEmpty(hisLocal)) {
                ArrayList<VideoModel> temps = GsonUtils.jsonToList(hisLocal, VideoModel.class);
                // A pos beyond the list throws inside the try and so ends in the clearing path
                // below.
                if (temps.size() == size && TextUtils.equals(temps.get(pos).getNews_id(), news_id)) {
                    return temps.get(pos);
                }
            }
        } catch (Exception e) {
        }

        // Reached on any mismatch, parse failure or empty video list: both keys are cleared
        // together so the two lists cannot stay out of step, and null is returned.
        PreferenceHelper.ins().storeShareStringData("KEY_HIS_LOCAL", "");
        PreferenceHelper.ins().commit();
        PreferenceHelper.ins().storeShareStringData("KEY_HIS_LOCAL_NSID", "");
        PreferenceHelper.ins().commit();
        return null;
    }

    /**
     * For a logged-in user the callback goes to UserInfoHandler along with the profile request;
     * otherwise succeed is called at once with no network call.
     */
    public static void refreshUserInfo(final UserDataCall userDataCall) {
        if (UserManager.ins().isLogin()) {
            API_User.ins().getUserInfo(AppUtils.requestType, new UserInfoHandler(userDataCall));
        } else {
            userDataCall.succeed();
        }
    }

    /**
     * 根据传入的label 控制其是否显示，颜色，以及文案
     */
    public static void bindLabelColors(TextView statusTxt, String status, String fontColor, String bgColor) {
        // A missing text or background color first hides the view. The steps below show it again
        // when status is non-empty and apply only the colors that are present. Color strings must
        // be in a form Color.parseColor accepts, or it throws IllegalArgumentException.
        if (TextUtils.isEmpty(fontColor) || TextUtils.isEmpty(bgColor)) {
            if (null == statusTxt) {
                return;
            }
            statusTxt.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(status)) {
            statusTxt.setVisibility(View.GONE);
            return;
        }
        if (null == statusTxt) {
            return;
        }
        statusTxt.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(status))
            statusTxt.setText(status);
        if (!TextUtils.isEmpty(fontColor)) statusTxt.setTextColor(Color.parseColor(fontColor));
        if (!TextUtils.isEmpty(bgColor)) statusTxt.setBackgroundColor(Color.parseColor(bgColor));
    }

    // 分类ID 11: 电影 12:电视剧 13: 综艺 14:少儿 15:动漫
    public static void setCategoryLabel(TextView rightTopLabel, String category_id) {
        // An empty id hides the label. Ids 11 to 15 set both a color and a name, while "6" and
        // unknown ids change only the background and keep whatever text the view already shows.
        if (TextUtils.isEmpty(category_id)) {
            rightTopLabel.setVisibility(View.GONE);
            return;
        }
        if (null == rightTopLabel) {
            return;
        }
        rightTopLabel.setVisibility(View.VISIBLE);
        switch (category_id) {
            case "11":
                rightTopLabel.setBackgroundColor(Color.parseColor("#fc724d"));
                rightTopLabel.setText("电影");
                break;
            case "12":
                rightTopLabel.setBackgroundColor(Color.parseColor("#609ffd"));
                rightTopLabel.setText("电视剧");
                break;
            case "13":
                rightTopLabel.setBackgroundColor(Color.parseColor("#60c25d"));
                rightTopLabel.setText("综艺");
                break;
            case "14":
                rightTopLabel.setBackgroundColor(Color.parseColor("#fb8741"));
                rightTopLabel.setText("少儿");
                break;
            case "15":
                rightTopLabel.setBackgroundColor(Color.parseColor("#b97af6"));
                rightTopLabel.setText("动漫");
                break;
            case "6":
                rightTopLabel.setBackgroundColor(Color.parseColor("#fc724d"));
                break;
            default:
                rightTopLabel.setBackgroundColor(Color.parseColor("#609ffd"));
                break;
        }
    }

    /**
     * Creates an IjkMediaPlayer, applies player, cache, format and codec options to it and
     * releases it before returning; the method keeps no reference to it and only logs the call.
     */
    public static void createPlayer() {


        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        IjkMediaPlayer.native_setLogLevel(3);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "loop", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);

        //track cache
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "cache2-dir", "/storage/emulated/0/com.jiafeimao.jfm/ijkplayer/cache");
        // The cache limit is 1024 * 1024 * 200 = 209715200 bytes, passed as a string option.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "cache2-dir-max-size", String.valueOf(1024 * 1024 * 200));

        // media hls 解密
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "hls-base64-key", "YOUR_HLS_BASE64_KEY");

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);//不要循环读包，来减少cpu

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 2L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        ijkMediaPlayer.release();



        AppLogger.d("MyIjkPlay--createPlayer");
    }


}
