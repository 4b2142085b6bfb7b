package com.nextjoy.library.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up for input screens; call before the content view is set.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /**
     * No title bar; the keyboard stays hidden until a field is touched and the layout is resized
     * above it when it shows.
     */
    public static void setupWindow(Activity activity) {
        ActivityHelper.hideTitleBar(activity);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
