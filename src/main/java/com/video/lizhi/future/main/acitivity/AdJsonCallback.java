/*
 * Stores the ad configuration from a successful reply through TvADEntry, unless test_not_ad is
 * true, and reloads AppUtils.integerList from ADColumnUtils; afterwards an applock value of 1
 * blanks the stored config.
 */
package com.video.lizhi.future.main.acitivity;

import com.nextjoy.library.net.JsonResponseHandler;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ad.ADColumnUtils;

import org.json.JSONObject;

class AdJsonCallback extends JsonResponseHandler {

    final MainMessageHandler owner;

    AdJsonCallback(MainMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onJsonResponse(JSONObject data, int statusCode,
                                  String message, int code, boolean isLocal) {
        if (statusCode == 200 && data != null) {
            if (!PreferenceHelper.ins().getBooleanShareData("test_not_ad", false))
                TvADEntry.saveADInfo(data.toString());
            AppUtils.integerList = ADColumnUtils.ins().loadColumnAdListIndexs();
        }

        // 应用锁定时清空广告配置
        if (PreferenceHelper.ins().getIntShareData("applock", 1) == 1) {
            // This runs after the save, so applock at 1, which is also the default when unset,
            // clears even a fresh reply.
            TvADEntry.saveADInfo("");

        }

        return false;
    }
}
