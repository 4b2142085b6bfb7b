package com.video.lizhi.future.main.acitivity;

import android.os.Handler;
import android.text.TextUtils;

import com.nextjoy.library.net.JsonCallback;
import com.video.lizhi.utils.PreferenceHelper;

/**
 * Handles the URL check response. Success does nothing, while an empty body or a non-200 code
 * wipes both stored token preferences and restarts host setup through initNGHost 100 ms later, so
 * a fresh token is requested.
 */
class NgTokenClearCallback extends JsonCallback {
    final NgHostHandler owner;

    NgTokenClearCallback(NgHostHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsonResponse(String responseString, int errorNo, String msg, int requestCode, boolean isCache) {
        if (!TextUtils.isEmpty(responseString) && errorNo == 200) {
        } else {
            PreferenceHelper.ins().storeShareStringData("ng_api_token", "");
            PreferenceHelper.ins().storeShareStringData("ng_api_token_id", "");
            PreferenceHelper.ins().commit();
            (new Handler()).postDelayed(new NgHostRetryRunnable(this), 100L);
        }

        return false;
    }
}
