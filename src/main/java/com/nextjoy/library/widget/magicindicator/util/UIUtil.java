package com.nextjoy.library.widget.magicindicator.util;

import android.content.Context;

/**
 * Size conversion for the tab strip.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** dp to whole pixels on this screen, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
