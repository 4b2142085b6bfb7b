/*
 * Handles the config response for the main activity. It parses the JSON string into a DisparkInfo,
 * passes it to initFengxing and starts the proxy server when is_open_server is 1. It then copies
 * three values into static AppUtils fields and decides whether the rl_huodong panel is shown.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.DisparkInfo;

class ConfigResponseHandler extends HttpCallback {

    final MainActivity activity;

    ConfigResponseHandler(MainActivity m){
        this.activity = m;
    }

    @Override
    public boolean onStringResponse(final String response, final int errorno, final String oriRaw,
                                    final int bizId, boolean callFromCache) {
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            // The parse runs on any non-empty body; Gson throws on malformed JSON, and then none
            // of the steps below run.
            DisparkInfo disparkInfo = gson.fromJson(response, DisparkInfo.class);
            activity.initFengxing(disparkInfo);
            //是否开启代理 1开启0默认
            if(disparkInfo.getIs_open_server() == 1){
                activity.initPoxyServer();
            }
            AppUtils.lastIndex = disparkInfo.getRestart_splash_time();
            AppUtils.playCount = disparkInfo.getIs_whitelist();
            AppUtils.stringList = disparkInfo.getMenu_list();
            // The applock extra defaults to 1 when absent, so a launch without it always hides the
            // panel. Only an explicit value other than 1 reaches the is_history check, where
            // values 1 and 2 show the panel only when isShowBx is set, and any other value hides
            // it.
            if (activity.getIntent().getIntExtra("applock",1)==1){
                activity.rl_huodong.setVisibility(View.GONE);
            }else{
                if (AppUtils.dispatchInfo.getIs_history()==1) {
                    if (activity.isShowBx) {
                        activity.rl_huodong.setVisibility(View.VISIBLE);
                    }
                    if (activity.getIntent().getIntExtra("applock",1)==1) {
                        activity.rl_huodong.setVisibility(View.GONE);
                    }
                } else if (AppUtils.dispatchInfo.getIs_history()==2) {
                    if (activity.isShowBx) {
                        activity.rl_huodong.setVisibility(View.VISIBLE);
                    }
                    if (activity.getIntent().getIntExtra("applock",1)==1) {
                        activity.rl_huodong.setVisibility(View.GONE);
                    }
                } else {
                    //不显示
                    activity.rl_huodong.setVisibility(View.GONE);
                }
            }
        }else{
            // On an empty body the panel is hidden and the shared dispatchInfo is set to null, so
            // later readers of AppUtils.dispatchInfo must allow for null.
            activity.rl_huodong.setVisibility(View.GONE);
            AppUtils.dispatchInfo = null;
        }
        return false;
    }
}
