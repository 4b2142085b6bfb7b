/*
 * Parses the tab reply with GsonUtils into a VideoTab and passes it to MaJiaActivity.initMainTabs.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.VideoTab;
import com.video.lizhi.utils.GsonUtils;

/**
 * Tab list reply of MaJiaActivity: a non-empty 200 body becomes the activity's tabs.
 */
class MaJiaTabCallback extends HttpCallback {
    final MaJiaActivity activity;

    MaJiaTabCallback(MaJiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String string, int statusCode, String errorInfo, int stateCode, boolean replace) {
        // An empty body or any non-200 status skips the call, so the tabs already shown stay.
        if (!TextUtils.isEmpty(string) && statusCode == 200) {
            activity.initMainTabs(GsonUtils.json2Bean(string, VideoTab.class));
        }
        return false;
    }
}
