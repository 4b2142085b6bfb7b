/*
 * Hides the on-screen keyboard of the window the given view belongs to; a null view or a missing
 * input method service does nothing.
 */
package com.video.lizhi.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {

    /** Hides the soft keyboard the view's window shows. */
    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token picks the view's window, and flag 0 hides the keyboard however it
            // was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
