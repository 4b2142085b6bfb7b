/*
 * Returns true when the stored int preference "is_show_ad_down_dialog" equals 1, and also when it
 * is unset, because 1 is the default passed to the read.
 */
package com.video.lizhi.utils;

import android.content.Context;

public class ADVerificationUtils {
    public static boolean getIsVFUStarts (Context context) {
        int isheck = PreferenceHelper.ins().getIntShareData("is_show_ad_down_dialog", 1);
        if (isheck == 1) {
            return true;
        }
        return false;
    }
}
