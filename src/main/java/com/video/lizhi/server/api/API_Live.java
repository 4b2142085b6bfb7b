/*
 * Covers the TV live flow. getLiveList walks the channel tree by parent id, getTvTimerList fetches
 * a channel's schedule and getLiveData gets a play address for live or catch-up. tvLiveCollect
 * sets or clears a favourite, and upLiveReport sends back how playback went. Each method builds a
 * new map and goes through post, a POST on the base address with the default cache mode. Only the
 * report passes no handler.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 电视直播接口
 */
public class API_Live {
    /**
     * volatile, so the instance published by the double-checked block in ins() is seen fully
     * built.
     */
    private static volatile API_Live api;

    private final static String LIVE_LIST = "live/list";// 频道列表
    private final static String TV_TIMER_LIST = "live/timer_list";// 节目单
    private final static String LIVE_DATA = "live/data";// 播放地址
    private final static String LIVE_COLLECT = "live/collect";// 收藏频道
    private final static String LIVE_REPORT = "live/report";// 播放上报

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_Live ins() {
        if (api == null) {
            synchronized (API_Live.class) {
                if (api == null) {
                    api = new API_Live();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 直播频道列表
     *
     * @param parent_id 分类 id，"0" 为顶层
     */
    public void getLiveList(String tag, String parent_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parent_id", parent_id);
        post(LIVE_LIST, tag, map, handler);
    }

    /**
     * 频道的节目单
     *
     * @param date 日期，空为今天
     */
    public void getTvTimerList(String tag, String program_id, String date, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("program_id", program_id);
        // date is put even when it is empty or null. HashMap accepts a null value, so no check
        // happens at this point.
        map.put("date", date);
        post(TV_TIMER_LIST, tag, map, handler);
    }

    /**
     * 直播（program_id）或回看（cont_id）的播放地址
     *
     * @param definition 清晰度名称
     */
    public void getLiveData(String tag, String program_id, String cont_id, String definition, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Both ids are put on every call, whatever their values. Nothing here checks that one of
        // them is set.
        map.put("program_id", program_id);
        map.put("cont_id", cont_id);
        map.put("definition", definition);
        post(LIVE_DATA, tag, map, handler);
    }

    /**
     * @param type 1 收藏，2 取消收藏
     */
    public void tvLiveCollect(String tag, String vid, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vid", vid);
        // type is sent as an int, so callers pass the numbers 1 or 2 rather than a string.
        map.put("type", type);
        post(LIVE_COLLECT, tag, map, handler);
    }

    /**
     * 播放结果上报（不关心结果）
     *
     * @param is_ok   "1" 播放成功，"0" 失败
     * @param seconds 已播放秒数
     */
    public void upLiveReport(String tag, String program_id, String cont_id, String title, String is_ok, String url,
                             String message, String seconds) {
        // All seven fields are Strings, including is_ok and seconds, so the caller formats numbers
        // itself: 42 seconds goes in as "42".
        HashMap<String, Object> map = new HashMap<>();
        map.put("program_id", program_id);
        map.put("cont_id", cont_id);
        map.put("title", title);
        map.put("is_ok", is_ok);
        map.put("url", url);
        map.put("message", message);
        map.put("seconds", seconds);
        // A null handler is passed, so this call gives the caller no way to read the reply.
        post(LIVE_REPORT, tag, map, null);
    }
}
