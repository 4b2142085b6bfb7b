/*
 * Drives the search screen. getHotList fetches trending terms with no parameters, getAssociateList
 * returns suggestions for a partial keyword, and getSearchList pages through results for a
 * keyword. Each call builds its own map and goes through post, a POST on the base address plus the
 * path with the default cache mode, so calls share no parameter state.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 搜索接口
 */
public class API_Search {
    /**
     * volatile keeps the double-checked creation in ins() from exposing a half-built instance to
     * other threads.
     */
    private static volatile API_Search api;

    private final static String HOT_LIST = "search/hot_list";// 热搜
    private final static String ASSOCIATE_LIST = "search/associate_list";// 联想词
    private final static String SEARCH_LIST = "search/list";// 搜索结果

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Search ins() {
        if (api == null) {
            synchronized (API_Search.class) {
                if (api == null) {
                    api = new API_Search();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 热搜
     */
    public void getHotList(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(HOT_LIST, tag, map, handler);
    }

    /**
     * 输入联想
     */
    public void getAssociateList(String tag, String keyword, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // The keyword is sent unchanged; trimming it or skipping empty input is up to the caller.
        map.put("keyword", keyword);
        post(ASSOCIATE_LIST, tag, map, handler);
    }

    /**
     * 搜索结果
     */
    public void getSearchList(String tag, String keyword, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        post(SEARCH_LIST, tag, map, handler);
    }
}
