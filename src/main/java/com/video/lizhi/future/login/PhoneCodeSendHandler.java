/*
 * Handles the reply to PhoneCodeActivity's send-code request and reads the result as a String.
 * Status 200 starts timerCode() and shows code_time. Status 150011 hides code_time and toasts the
 * returned data. Any other status only hides code_time.
 */
package com.video.lizhi.future.login;

import android.view.View;

import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.utils.ToastUtil;

class PhoneCodeSendHandler extends ObjectResponseHandler {
    final PhoneCodeActivity phoneCodeActivity;

    PhoneCodeSendHandler(PhoneCodeActivity activity) {
        phoneCodeActivity = activity;
    }

    @Override
    public boolean onResponse(Object result, int status, String errMsg, int type, boolean isCache) {
        String data = (String) result;
        AppLogger.d(data);
        AppLogger.d(Integer.valueOf(status));
        if (status == 200) {
            phoneCodeActivity.timerCode();
            phoneCodeActivity.code_time.setVisibility(View.VISIBLE);
        } else if (status == 150011) {
            phoneCodeActivity.code_time.setVisibility(View.GONE);
            ToastUtil.showToastForYy(phoneCodeActivity, data);
        } else {
            phoneCodeActivity.code_time.setVisibility(View.GONE);
        }
        return false;
    }
}
