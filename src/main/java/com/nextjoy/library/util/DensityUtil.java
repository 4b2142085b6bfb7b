package com.nextjoy.library.util;

import android.content.Context;

/**
 * Converts between dp and px with the display density of the given context. The callers use
 * several names for the same two conversions (dip2px/dp2px/dpToPx and px2dip/px2dp).
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The same conversion with the arguments the other way round.
     */
    public static int dip2px(float dp, Context context) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * px to dp, rounded to the nearest dp.
     */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return px2dip(context, px);
    }
}
