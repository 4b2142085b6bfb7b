/*
 * Serves the ranking pages. getRunkTags fetches the categories, and getRunkList pages through one
 * category, named by key, with a page size the caller chooses. Both build a new map and call post,
 * which sends a POST to the base address plus the path with the default cache mode.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 榜单接口
 */
public class API_Rank {
    /**
     * volatile makes the instance built by the double-checked block visible to every thread.
     */
    private static volatile API_Rank api;

    private final static String RANK_TAGS = "rank/tags";// 榜单分类
    private final static String RANK_LIST = "rank/list";// 榜单

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Rank ins() {
        if (api == null) {
            synchronized (API_Rank.class) {
                if (api == null) {
                    api = new API_Rank();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 榜单分类
     */
    public void getRunkTags(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(RANK_TAGS, tag, map, handler);
    }

    /**
     * 一个分类的榜单
     */
    public void getRunkList(String tag, String key, int page, int page_size, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", key);
        map.put("page", page);
        // page_size is sent with each request, so two callers can page the same list in different
        // sizes.
        map.put("page_size", page_size);
        post(RANK_LIST, tag, map, handler);
    }
}
