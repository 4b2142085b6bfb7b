/*
 * Requests host and startup configuration. getNGHost posts to a path under
 * DEFAULT_BASE_ADDRESS_GAME, getStartDHost picks one of two fixed server roots by a flag, and
 * upImgLoad posts a behaviour report with a type field. Each call goes through
 * HttpUtils.ins().connected as a POST.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * Host 相关接口
 */
public class API_Host {
    private static volatile API_Host api;

    private static String NG_HOST = "index/nangua";
    private static String getStatrt = "common/get_config"; // 获取配置

    /**
     * A fixed root that does not depend on ServerAddressManager; only getStartDHost uses it and
     * getTestRealUrl.
     */
    private String getOfficialRealUrl(String suffix) {
        return "http://api.videoapp.example/"+suffix;// 正式服务器
    }

    private String getTestRealUrl(String suffix) {
        return "http://api-test.videoapp.example/"+suffix; // 测试服务器
    }

    /**
     * Double-checked locking on the volatile field, so only one instance is ever built.
     */
    public static API_Host ins() {
        if (api == null) {
            synchronized (API_Host.class) {
                if (api == null) {
                    api = new API_Host();
                }
            }
        }
        return api;
    }


    /**
     * 获取Host 读取 NG_HOST 域名
     *
     * @param tag
     * @param handler
     */
    public void getNGHost(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + NG_HOST, tag, map, CacheMode.DEFAULT, true,
                handler);
    }


    /**
     * 获取启动配置，按正式或测试服务器请求
     *
     * @param tag
     * @param isOfficial 是否使用正式服务器
     * @param handler
     */
    public void getStartDHost(String tag, boolean isOfficial, HttpCallback handler) {
        HashMap<String, Object> map = new HashMap<>();
        // isOfficial true picks the production root and false picks the test root; the path and
        // the empty body are the same for both.
        if (isOfficial) {
            HttpUtils.ins().connected(HttpMethod.POST, getOfficialRealUrl(getStatrt), tag, map, CacheMode.DEFAULT, true, handler);
        } else {
            HttpUtils.ins().connected(HttpMethod.POST, getTestRealUrl(getStatrt), tag, map, CacheMode.DEFAULT, true, handler);
        }
    }



    private static String BEHAVIOURREPORT = "/stat/log/behaviourReport";// 行为上报
    /**
     * Sends type with an empty request tag, and the leading slash of BEHAVIOURREPORT is appended
     * to the base as written.
     */
    public void upImgLoad(int type, HttpCallback handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        HttpUtils.ins().connected(HttpMethod.POST, ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + BEHAVIOURREPORT, "", map, CacheMode.DEFAULT, true,
                handler);
    }

}
