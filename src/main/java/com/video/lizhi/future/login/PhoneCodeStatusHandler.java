/*
 * Logs a PhoneCodeActivity reply. When status is not 200, it also shows the result, cast to
 * String, in a toast on that activity; a 200 reply is only logged.
 */
package com.video.lizhi.future.login;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.utils.ToastUtil;

class PhoneCodeStatusHandler extends ObjectResponseHandler {
    final PhoneCodeActivity phoneCodeActivity;

    PhoneCodeStatusHandler(PhoneCodeActivity activity) {
        phoneCodeActivity = activity;
    }

    @Override
    public boolean onResponse(Object result, int status, String errMsg, int type, boolean isCache) {
        AppLogger.d("status=" + status);
        // The body is cast once, so the same text is both logged and toasted.
        String data = (String) result;
        AppLogger.d(data);
        if (status != 200) {
            ToastUtil.showToastForYy(phoneCodeActivity, data);
        }
        return false;
    }
}
