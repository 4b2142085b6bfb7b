package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.ShareInfo;

/**
 * Stores the parsed share settings in AppUtils.shareInfo when the response is non-empty with
 * errorNo 200; any other response leaves the previous value in place.
 */
class ShareInfoResponseCallback extends HttpCallback {
    ShareInfoResponseCallback() {
    }

    @Override
    public boolean onStringResponse(String responseString, int errorNo, String msg, int requestCode, boolean isCache) {
        if (errorNo == 200 && !TextUtils.isEmpty(responseString)) {
            AppUtils.shareInfo = (ShareInfo) (new Gson()).fromJson(responseString, ShareInfo.class);
        }

        return false;
    }
}
