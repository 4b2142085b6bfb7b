package com.video.lizhi.future.video.activity;

import com.nextjoy.library.net.HttpCallback;

/**
 * HTTP callback that ignores every argument and returns false, so the request's reply is not read.
 */
class TvNoopResponseCallback extends HttpCallback {
    final TVParticularsActivity activity;

    TvNoopResponseCallback(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override
    public boolean onStringResponse(String str, int i2, String str2, int i3, boolean z) {
        return false;
    }
}
