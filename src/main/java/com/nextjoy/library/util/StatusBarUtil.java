package com.nextjoy.library.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers.
 * <p>
 * Transparent: {@link #setTransparent} (also setTranslucent, setTranslucentStatus, init) makes the
 * status bar transparent with the content laid out behind it.
 * <p>
 * Icon colour: every setter taking (activity, boolean) — setDarkFont, setDarkMode,
 * setDarkStatusBar, setLightMode, setLightStatusBar, setStatusBarDarkText, setStatusBarLightMode,
 * setStatusBarMode, setStatusBarTextDark — draws dark status bar icons and text when the flag is
 * true (for a light background) and light ones when false. From Android 6.0 on only; older
 * systems keep light icons.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Height of the status bar in px, 0 when the system does not declare it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // ---- transparent status bar ----

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Transparent status bar with dark icons when darkText is true.
     */
    public static void setTranslucent(Activity activity, boolean darkText) {
        setTransparent(activity);
        setStatusBarDarkText(activity, darkText);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void init(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Transparent status bar with dark icons when darkText is true.
     */
    public static void setImmersiveStatusBar(Activity activity, boolean darkText) {
        setTranslucent(activity, darkText);
    }

    // ---- icon colour ----

    public static void setStatusBarDarkText(Activity activity, boolean darkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarTextDark(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setDarkFont(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setDarkMode(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setDarkStatusBar(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setLightMode(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setLightStatusBar(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setLightStatusBar(Activity activity) {
        setStatusBarDarkText(activity, true);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }

    public static void setStatusBarMode(Activity activity, boolean darkText) {
        setStatusBarDarkText(activity, darkText);
    }
}
