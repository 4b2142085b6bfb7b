package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ad.ADColumnUtils;

import org.json.JSONObject;

/**
 * Ad-platform config fetched by the splash. It is saved the same way MainMessageHandler's reload
 * (AdJsonCallback) saves it, then the splash goes on with loadReadyEnterMain whatever the answer.
 */
class AdConfigCallback extends JsonResponseHandler {

    final SplashActivity activity;

    AdConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsonResponse(JSONObject data, int statusCode, String message, int code, boolean isLocal) {
        if (statusCode == 200 && data != null) {
            if (!PreferenceHelper.ins().getBooleanShareData("test_not_ad", false))
                TvADEntry.saveADInfo(data.toString());
            AppUtils.integerList = ADColumnUtils.ins().loadColumnAdListIndexs();
        }
        // 应用锁定时清空广告配置
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            TvADEntry.saveADInfo("");
        }
        activity.loadReadyEnterMain();
        return false;
    }
}
