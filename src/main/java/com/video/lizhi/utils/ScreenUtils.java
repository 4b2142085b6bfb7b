package com.video.lizhi.utils;

import android.view.View;

public class ScreenUtils {

    /** The view's top-left corner on the screen, as {x, y}. */
    public static int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
