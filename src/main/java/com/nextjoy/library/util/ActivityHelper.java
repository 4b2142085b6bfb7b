package com.nextjoy.library.util;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Window helpers for activities; call them before the content view is set.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Removes the title (action) bar.
     */
    public static void hideTitleBar(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
}
