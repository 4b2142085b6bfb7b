/*
 * Fetches two lookup lists, cities and industries, from the base address. Both public methods send
 * an empty parameter map. post wraps the path and map into a POST with the default cache mode on
 * the shared HttpUtils instance.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 公共接口
 */
public class API_Common {
    /**
     * volatile lets other threads see the fully constructed instance set by the double-checked
     * creation in ins().
     */
    private static volatile API_Common api;

    private final static String CITY_LIST = "common/city_list";// 城市列表
    private final static String INDUSTRY_LIST = "common/industry_list";// 行业列表

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Common ins() {
        if (api == null) {
            synchronized (API_Common.class) {
                if (api == null) {
                    api = new API_Common();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 城市列表（修改所在地）
     */
    public void payAliOrder(String tag, ObjectResponseHandler handler) {
        // The map stays empty because the city list takes no parameters from the caller.
        HashMap<String, Object> map = new HashMap<>();
        post(CITY_LIST, tag, map, handler);
    }

    /**
     * 行业列表（网页里的行业选择）
     */
    public void getIndustryList(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(INDUSTRY_LIST, tag, map, handler);
    }
}
