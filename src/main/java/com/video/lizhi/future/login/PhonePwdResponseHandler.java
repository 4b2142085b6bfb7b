/*
 * Logs the status and reply of a request made from PhonePwdActivity. For any status other than
 * 200, it shows the reply text as a toast, and it always returns false.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.utils.ToastUtil;

class PhonePwdResponseHandler extends ObjectResponseHandler {
    final PhonePwdActivity activity;

    PhonePwdResponseHandler(PhonePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(Object msg, int code, String message, int dataNum, boolean isCache) {
        AppLogger.d("status=" + code);
        // msg is cast to String, so a reply of another type would throw here before anything is
        // shown.
        String logString = (String) msg;
        AppLogger.d(logString);
        if (code != 200) {
            ToastUtil.showToastForYy(activity,logString);
        }
        return false;
    }
}
