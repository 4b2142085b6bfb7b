/*
 * Holds the settings calls: update check, the support QQ lookup and a device-id report. All three
 * send an empty parameter map through post, a POST with the default cache mode. getRealUrl is
 * public, so code outside this class can build URLs on the same base address.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 设置相关接口
 */
public class API_Stting {
    /**
     * volatile lets the double-checked creation in ins() publish the instance fully built to every
     * thread.
     */
    private static volatile API_Stting api;

    private final static String UPDATA = "setting/update";// 检查更新
    private final static String QQ = "setting/qq";// 客服 QQ
    private final static String UP_IMEI = "setting/up_imei";// 上报设备标识

    /**
     * Joins the game base address with a path; HttpUtils uses it for the report uploads.
     */
    public String getRealUrl(String suffix) {
        // Paths are appended as they are, so for UP_IMEI the result is DEFAULT_BASE_ADDRESS_GAME
        // followed by setting/up_imei.
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Stting ins() {
        if (api == null) {
            synchronized (API_Stting.class) {
                if (api == null) {
                    api = new API_Stting();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 检查更新
     */
    public void Updata(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(UPDATA, tag, map, handler);
    }

    /**
     * 客服 QQ 群
     */
    public void getQq(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(QQ, tag, map, handler);
    }

    /**
     * 上报设备标识（imei 等在请求头里）
     */
    public void upImei(String tag, ObjectResponseHandler handler) {
        // The map stays empty, so whatever identifies the device must be sent outside it.
        HashMap<String, Object> map = new HashMap<>();
        post(UP_IMEI, tag, map, handler);
    }
}
