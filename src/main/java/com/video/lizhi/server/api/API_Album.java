/*
 * Builds and sends the album requests. Each public method fills a new parameter map and passes it,
 * with a path constant, to post. post puts the base address in front of the path and sends a POST
 * through HttpUtils with the default cache mode. The one shared instance from ins() keeps no
 * per-call state, so one call cannot disturb another call's parameters.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 专题相关接口
 */
public class API_Album {
    /**
     * Marked volatile so that the double-checked creation in ins() never hands another thread a
     * half-built instance.
     */
    private static volatile API_Album api;

    private final static String ALBUM_LIST = "album/list";// 专题列表
    private final static String ALBUM_DETAIL = "album/detail";// 专题详情
    private final static String NEW_ALBUM_DETAIL = "album/new_detail";// 新版专题详情

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        // This is plain string concatenation, and the path constants have no leading slash, so the
        // separator has to be at the end of the base address.
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Album ins() {
        if (api == null) {
            synchronized (API_Album.class) {
                if (api == null) {
                    api = new API_Album();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 专题列表
     */
    public void getAlbumList(String tag, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        post(ALBUM_LIST, tag, map, handler);
    }

    /**
     * 专题详情（旧样式）：头部信息加分页的影片列表
     */
    public void getAlbumDetail(String tag, int page, String special_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("special_id", special_id);
        post(ALBUM_DETAIL, tag, map, handler);
    }

    /**
     * 专题详情（新样式）：轮播加分组
     */
    public void getNewAlbumDetail(String tag, String special_id, ObjectResponseHandler handler) {
        // No page field is sent here, unlike getAlbumDetail.
        HashMap<String, Object> map = new HashMap<>();
        map.put("special_id", special_id);
        post(NEW_ALBUM_DETAIL, tag, map, handler);
    }
}
