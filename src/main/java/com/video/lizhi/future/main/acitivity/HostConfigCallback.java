package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.entry.APPInit_Info;
import com.video.lizhi.utils.PreferenceHelper;

/**
 * Start config (common/get_config): stores the mode the app runs in ("applock": 0 full app, 1
 * review mode) and the splash's appstyle, then goes on to the ad config. A failed or empty answer
 * keeps the stored mode (1 until a config was ever received) and goes on all the same.
 */
class HostConfigCallback extends HttpCallback {

    final SplashActivity activity;

    HostConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String response, int errorno, String msg, int requestId, boolean fromCache) {
        if (errorno == 200 && !TextUtils.isEmpty(response)) {
            try {
                APPInit_Info info = new Gson().fromJson(response, APPInit_Info.class);
                if (info != null) {
                    PreferenceHelper.ins().storeIntShareData("applock", info.getApplock());
                    PreferenceHelper.ins().commit();
                    activity.appstyle = info.getAppstyle();
                }
            } catch (Exception e) {
                AppLogger.d("get_config", "解析配置失败" + e.getMessage());
            }
        }
        activity.loadAdConfig();
        return false;
    }
}
