/*
 * Lists show rooms in three groups (hot, sound and video), each paged by an int page. The three
 * public methods differ only in their path constant. Each puts page into a new map and calls post,
 * which sends a POST to the base address plus that path with the default cache mode through
 * HttpUtils. Adding another room group needs only a new constant and a method of the same shape.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 秀场房间接口
 */
public class API_NineShow {
    /**
     * volatile lets the double-checked creation in ins() publish the instance to all threads fully
     * built.
     */
    private static volatile API_NineShow api;

    private final static String ROOM_HOT_LIST = "nineshow/room_hot_list";// 热门房间
    private final static String ROOM_SOUND_LIST = "nineshow/room_sound_list";// 声音房间
    private final static String ROOM_VIDEO_LIST = "nineshow/room_video_list";// 视频房间

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_NineShow ins() {
        if (api == null) {
            synchronized (API_NineShow.class) {
                if (api == null) {
                    api = new API_NineShow();
                }
            }
        }
        return api;
    }

    /**
     * The request settings are in one place: changing the cache mode here changes it for all three
     * room lists.
     */
    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 热门房间
     */
    public void getNsRoomHotList(String tag, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        post(ROOM_HOT_LIST, tag, map, handler);
    }

    /**
     * 声音房间
     */
    public void getNsRoomSoundList(String tag, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        post(ROOM_SOUND_LIST, tag, map, handler);
    }

    /**
     * 视频房间
     */
    public void getNsRoomVideoList(String tag, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        post(ROOM_VIDEO_LIST, tag, map, handler);
    }
}
