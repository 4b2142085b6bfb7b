/*
 * Wraps the server endpoints for video and game content: lists, detail, play links, related items,
 * collecting, likes, tab and filter lists, and PL download checks. Each public method builds a
 * HashMap of form fields from its arguments. It then passes that map to HttpUtils.ins().connected
 * as a POST with CacheMode.DEFAULT, together with a URL from getRealUrl and the caller's tag and
 * handler. The only state held here is the singleton returned by ins().
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 游戏相关接口
 */
public class API_GameVideo {
    /**
     * Volatile, so the unsynchronized read in ins() never sees a partly constructed instance.
     */
    private static volatile API_GameVideo api;

    /**
     * Every request in this class goes through here, so changing DEFAULT_BASE_ADDRESS_GAME moves
     * all of them.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    // 视频收藏
    private final static String VIDEO_COLLECT = "collect/collect/docollect";
    private final static String VIDEO_DETAIL = "news/detail/info";//视频详情
    private final static String VIDEO_URL = "news/detail/playlink";
    // 热门TV
    private final static String VIDEO_HOT_LIST = "news/tv/tvListBySection";
    //视频标签
    private final static String VIDEO_FILTER = "news/tv/filterConList";
    private final static String VIDEO_LIKE = "collect/hitlike/like";//点赞
    private final static String VIDEO_UNLIKE = "collect/hitlike/del";//取消点赞
    private final static String VIDEO_TV_TAB_LIST = "news/tv/columns";//视频列表标签
    private final static String VIDEO_TV_FILTER_LIST = "news/tv/tvListByFilterCon";
    /**
     * This suffix and VIDEO_DOWNLOAD_PL_NEW start with a slash while the others do not; all are
     * appended to the base as written.
     */
    private final static String VIDEO_TV_TAB_GETNEWSTIMES = "/news/tv/getNewsTimes";
    private final static String GAME_LIST = "news/index/list";// 游戏列表
    private final static String VIDEO_RELATED = "news/index/related"; // 关联视频列表
    private final static String VIDEO_DOWNLOAD_PL = "news/tv/plIsdownList"; // PL是否可以下载
    private final static String VIDEO_DOWNLOAD_PL_NEW = "/news/tv/plIsdownInfo";
    private final static String VIDEO_DOWNLOAD_LIST = "news/tv/mplSurlList"; // PL下载地址

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check keeps construction to one instance.
     */
    public static API_GameVideo ins() {
        if (api == null) {
            synchronized (API_GameVideo.class) {
                if (api == null) {
                    api = new API_GameVideo();
                }
            }
        }
        return api;
    }

    /**
     * 获取游戏列表
     *
     * @param tag
     * @param first_news_id
     * @param last_news_id
     * @param handler
     */
    public void getGameList(String tag, String first_news_id, String last_news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // HashMap accepts null values, so a null boundary id is passed on to connected as null.
        map.put("first_news_id", first_news_id);
        map.put("last_news_id", last_news_id);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(GAME_LIST), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 获取视频播放链接
     *
     * @param tag
     * @param web_url 视频地址
     * @param handler
     */
    public void getGameVideoUrl(String tag, String web_url, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("web_url", web_url);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_URL), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 是否下载pl
     *
     * @param tag
     * @param news_id 视频id
     * @param pl_id   pl id
     * @param handler
     */
    public void downloadPL(String tag, String news_id, String pl_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("pl_id", pl_id);
        // Uses the plIsdownInfo suffix, VIDEO_DOWNLOAD_PL_NEW, for this check.
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_DOWNLOAD_PL_NEW), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 获取pl下载地址
     *
     * @param tag
     * @param pl_id    pl id
     * @param handler
     */
    public void downloadPLList(String tag, String pl_id, String defRank, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pl_id", pl_id);
        // The server field is def_rank, while the Java parameter is defRank.
        map.put("def_rank", defRank);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_DOWNLOAD_LIST), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 获取视频详情
     *
     * @param tag
     * @param news_id 视频id
     * @param handler
     */
    public void getGameVideoDetail(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_DETAIL), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 视频相关
     *
     * @param tag
     * @param news_id
     * @param handler
     */
    public void getGameVideoRelated(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_RELATED), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 收藏视频
     *
     * @param tag
     * @param news_id
     * @param type
     * @param handler
     */
    public void getGameVideoCollect(String tag, String news_id, int type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        // type is passed through as an int, and os is always the string "1" for this call.
        map.put("type", type);
        map.put("os", "1");
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_COLLECT), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 点赞
     *
     * @param tag
     * @param news_id
     * @param handler
     */
    public void getGameVideoLike(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_LIKE), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 取消点赞
     *
     * @param tag
     * @param news_ids 视频id集合
     * @param handler
     */
    public void getGameVideoUnLike(String tag, String news_ids, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // The field is news_ids, not news_id as in getGameVideoLike, and its string is sent
        // unchanged.
        map.put("news_ids", news_ids);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_UNLIKE), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 热门tv
     *
     * @param tag
     * @param page     页码
     * @param filter_1 section_id
     * @param handler
     */
    public void getHotTVList(String tag, int page, String filter_1, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // The filter_1 argument is sent under the key section_id.
        map.put("section_id", filter_1);
        map.put("page", page);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_HOT_LIST), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 获取视频标签列表
     *
     * @param tag
     * @param handler
     */
    public void getVideoFilterList(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // No fields are sent, so the tag and URL alone define the call.
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_FILTER), tag, map, CacheMode.DEFAULT, true,
                handler);
    }


    /**
     * 获取视频Tab列表
     *
     * @param tag
     * @param handler
     */
    public void getVideoTabList(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_TV_TAB_LIST), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /**
     * 获取视频Tab的更新信息
     *
     * @param tag
     * @param handler
     */
    public void getVideoTabListType(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Like getVideoTabList, this call sends an empty map; only the endpoint differs.
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_TV_TAB_GETNEWSTIMES), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

    /***
     **  按筛选条件获取视频列表
     **/
    public void getFilterTVList(String tag, HashMap<String, String> groupMap, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Filter pairs are copied first, so the page set next overrides any "page" key in
        // groupMap; groupMap itself is not modified, and a null groupMap makes putAll throw
        // NullPointerException.
        map.putAll(groupMap);
        map.put("page", page);
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(VIDEO_TV_FILTER_LIST), tag, map, CacheMode.DEFAULT, true,
                handler);
    }

}
