/*
 * Parses the skin reply into SplashActivity.mAppSplashImage, and only when parsing yields a bean
 * does it store the raw text and call SkinSetting.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.AppSplashImageBean;
import com.video.lizhi.utils.PreferenceHelper;

/**
 * The dynamic skin (AppSplashImageBean): cached raw under "splash_image_result", where MainActivity,
 * BottomTabChangeListener and VideoTabFragment read it, and its top-text colours applied now.
 */
class SplashImageCallback extends HttpCallback {

    final SplashActivity activity;

    SplashImageCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String response, int errorno, String msg, int requestId, boolean fromCache) {
        if (errorno == 200 && !TextUtils.isEmpty(response)) {
            try {
                activity.mAppSplashImage = new Gson().fromJson(response, AppSplashImageBean.class);
            } catch (Exception e) {
                // A body Gson cannot parse resets mAppSplashImage to null. The cache write and
                // skin step below are then skipped, so any skin stored earlier stays in use.
                activity.mAppSplashImage = null;
            }
            if (activity.mAppSplashImage != null) {
                // The raw string is saved, not the bean, so each reader parses it again for
                // itself.
                PreferenceHelper.ins().storeShareStringData("splash_image_result", response);
                PreferenceHelper.ins().commit();
                activity.SkinSetting();
            }
        }
        return false;
    }
}
