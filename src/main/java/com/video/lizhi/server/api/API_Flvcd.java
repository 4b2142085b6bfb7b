/*
 * Requests the home channel tabs. getVideoTabs sends an empty map to the tabs path, and post turns
 * it into a POST on the base address with the default cache mode through HttpUtils.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 首页频道接口
 */
public class API_Flvcd {
    /**
     * volatile works with the double-checked locking in ins() so a second thread cannot see a
     * partly built instance.
     */
    private static volatile API_Flvcd api;

    private final static String VIDEO_TABS = "flvcd/video_tabs";// 首页频道标签

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Flvcd ins() {
        if (api == null) {
            synchronized (API_Flvcd.class) {
                if (api == null) {
                    api = new API_Flvcd();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 首页顶部的频道标签
     */
    public void getVideoTabs(String tag, ObjectResponseHandler handler) {
        // The map is empty: the tab list is requested with no caller parameters.
        HashMap<String, Object> map = new HashMap<>();
        post(VIDEO_TABS, tag, map, handler);
    }
}
