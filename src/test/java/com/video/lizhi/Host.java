package com.video.lizhi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * What a device does for the app and Robolectric leaves to its caller: time passes while answers
 * arrive on other threads, and the system knows which activity is on top.
 */
public final class Host {
    private Host() {
    }

    static {
        DeviceHttpConnection.install(); // http opens as on a device, for the drive and every test
    }

    /**
     * A fresh install in a new process: the app's statics outlive the Application of an earlier
     * test, so the ones holding it (and its preferences) start empty again, and so does the
     * double-tap guard's last tap (an earlier test's clock ran ahead of this one's).
     */
    public static void freshInstall() throws ReflectiveOperationException {
        AppUtils.application = null;
        AppUtils.isInitialized = false;
        java.lang.reflect.Field f = com.video.lizhi.utils.PreferenceHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        f = com.nextjoy.library.util.ClickUtil.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        f = com.video.lizhi.utils.DetilUtils.class.getDeclaredField("brushListAd");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Lets seconds pass: delayed messages run, answers from other threads are handled, and each
     * shown window is drawn as a device's frames draw it.
     */
    public static void settle(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawWindows();
        }
    }

    /**
     * Draws every shown window once. Robolectric's windows have no surface, so nothing draws them,
     * and a ViewPager, which moves to a page it was turned to while it is drawn, would stay
     * between two pages.
     */
    private static android.graphics.Bitmap frame;

    private static void drawWindows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wm = global.getMethod("getInstance").invoke(null);
            @SuppressWarnings("unchecked")
            java.util.List<View> roots = (java.util.List<View>) global.getMethod("getWindowViews").invoke(wm);
            for (View root : new java.util.ArrayList<>(roots)) {
                if (root.isShown() && root.getWidth() > 0 && root.getHeight() > 0) {
                    if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                        frame = android.graphics.Bitmap.createBitmap(Math.max(720, root.getWidth()),
                                Math.max(1280, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
                    }
                    root.draw(new android.graphics.Canvas(frame));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The permissions of normal protection, which a phone grants when it installs the app (the
     * others it asks for when it needs them); Robolectric grants none and knows no framework
     * permission's protection.
     */
    private static final java.util.Set<String> INSTALL_TIME = java.util.Set.of(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.FOREGROUND_SERVICE);

    /**
     * Reports the activity as the top of the app's task, as ActivityManager does on a device,
     * gives storage a phone's free room (32 GB, 12 GB free; Robolectric's StatFs reports none),
     * and holds the manifest's install-time permissions as an installed app does.
     */
    public static void onTop(Activity activity) {
        ShadowStatFs.registerStats("/", 8 << 20, 3 << 20, 3 << 20);
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            for (String p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (INSTALL_TIME.contains(p)) shadowOf(app).grantPermissions(p);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        task.baseActivity = activity.getComponentName();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** Home pressed: another app is on top while the activity stops; seconds later it comes back. */
    public static void leaveFor(ActivityController<? extends Activity> c, double seconds) throws InterruptedException {
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Home");
        other.baseActivity = other.topActivity;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(other));
        c.pause().stop();
        settle(seconds);
        onTop(c.get());
        c.restart().resume();
        settle(0.2);
    }

    /** Waits up to the given seconds for the activity to start another one, and returns its intent. */
    public static Intent nextStarted(Activity activity, double seconds) throws InterruptedException {
        for (long i = 0; i < Math.round(seconds * 10); i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            settle(0.1);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger dragging down (or up) over v in ten moves, then lifting. */
    public static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * Lets time pass frame by frame: a pull-to-refresh header's scroller reposts itself without
     * delay, which settle's idleFor would run forever at one instant.
     */
    public static void frames(double seconds) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < seconds * 100; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int k = 0; k < 50 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            Thread.sleep(10);
        }
    }
}
