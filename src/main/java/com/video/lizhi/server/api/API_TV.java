/*
 * Collects the film and TV endpoints: columns and their zones, short videos, film detail,
 * episodes, series, related items, ranks, the follow calendar, watch progress and play addresses.
 * Each public method creates a new map, puts its arguments under fixed key names and calls post.
 * post sends a POST to the base address plus the path with the default cache mode through
 * HttpUtils. The single instance from ins() holds only constants, so no call leaves state behind
 * for the next one. Only addReadCollet posts without a handler.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 影视相关接口：栏目、专区、短视频、详情、剧集、播放地址、追剧日历
 */
public class API_TV {
    /**
     * volatile so the double-checked creation in ins() never publishes a partly built instance.
     */
    private static volatile API_TV api;

    private final static String ITEM_TV_LIST = "tv/item_tv_list";// 栏目下的专区
    private final static String COLUMNT_LIST = "tv/columnt_list";// 栏目专区分页
    private final static String LIST_BY_COLUMNT = "tv/list_by_columnt";// 专区"更多"
    private final static String GUESS_YOU_LIKE = "tv/guess_you_like";// 猜你喜欢
    private final static String SHORT_MOVIE_LIST = "tv/short_movie_list";// 短视频列表
    private final static String PLAY_URL = "tv/play_url";// 短视频播放地址
    private final static String CALENDAR_LIST = "tv/calendar_list";// 追剧日历
    private final static String CALENDAR_STATE = "tv/calendar_state";// 追剧/取消追剧
    private final static String DOUBAN_LIST = "tv/douban_list";// 审核模式片单
    private final static String READ_COLLECT = "tv/read_collect";// 观看进度
    private final static String CAT_RANK_LIST = "tv/cat_rank_list";// 分类榜单
    private final static String EPISODE_LIST = "tv/episode_list";// 剧集列表
    private final static String NOT_VIDEO_COMMENT_LIST = "tv/not_video_comment_list";// 无片源影片的短评
    /**
     * getNotVideoEpisodeList posts here; the path is the detail of a film without sources.
     */
    private final static String NOT_VIDEO_EPISODE_LIST = "tv/not_video_detail";// 无片源影片的详情
    private final static String SERIES_LIST = "tv/series_list";// 系列
    private final static String TV_CULAR = "tv/tv_cular";// 切换清晰度的播放地址
    private final static String TV_URL = "tv/tv_url";// 剧集播放地址
    private final static String VIDEO_CORRELATION = "tv/video_correlation";// 相关推荐
    private final static String VIDEO_DATE = "tv/video_detail";// 影片详情
    private final static String VIDEO_SIGN = "tv/video_sign";// 影片标签

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_TV ins() {
        if (api == null) {
            synchronized (API_TV.class) {
                if (api == null) {
                    api = new API_TV();
                }
            }
        }
        return api;
    }

    /**
     * Every one of the twenty request methods in this class goes through here. A change to the
     * HTTP method, cache mode or flag therefore applies to all of them at once.
     */
    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 栏目下的全部专区
     */
    public void getItemTVList(String tag, int column_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // column_id is an int here but a String in getColumntList and getListbyColumnt, so the map
        // value type differs between these calls.
        map.put("column_id", column_id);
        post(ITEM_TV_LIST, tag, map, handler);
    }

    /**
     * 栏目专区分页
     */
    public void getColumntList(String tag, int page, String column_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("column_id", column_id);
        post(COLUMNT_LIST, tag, map, handler);
    }

    /**
     * 专区下的影片（更多）
     */
    public void getListbyColumnt(String tag, String column_id, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("column_id", column_id);
        map.put("page", page);
        post(LIST_BY_COLUMNT, tag, map, handler);
    }

    /**
     * Takes no arguments besides the tag and handler, so the map stays empty.
     */
    public void getGuessYouLike(String tag, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        post(GUESS_YOU_LIKE, tag, map, handler);
    }

    /**
     * 短视频列表
     *
     * @param load_mode 加载方式（0 上滑翻页，1 首次/刷新）
     */
    public void getShortMovieList(String tag, int page, int column_id, int load_mode, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("column_id", column_id);
        map.put("load_mode", load_mode);
        post(SHORT_MOVIE_LIST, tag, map, handler);
    }

    /**
     * 短视频播放地址，应答 play_url
     */
    public void getPlayurl(String tag, String id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        post(PLAY_URL, tag, map, handler);
    }

    public void getCalendarList(String tag, ObjectResponseHandler handler) {
        // The map is empty because the calendar takes no caller parameters.
        HashMap<String, Object> map = new HashMap<>();
        post(CALENDAR_LIST, tag, map, handler);
    }

    /**
     * @param type 1 追剧，2 取消追剧
     */
    public void setCalendarState(String tag, int type, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // type is an int, so 1 or 2 is sent as a number alongside the String news_id.
        map.put("type", type);
        map.put("news_id", news_id);
        post(CALENDAR_STATE, tag, map, handler);
    }

    /**
     * 审核模式的片单
     *
     * @param tv_id 翻页游标："0" 为第一页，否则为上一页最后一条的 tv_id
     */
    public void doubanlist(String tag, String column_id, String tv_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses cursor paging: the first request passes "0" and each later one passes the tv_id of
        // the last item already shown, so no page counter is sent.
        map.put("column_id", column_id);
        map.put("tv_id", tv_id);
        post(DOUBAN_LIST, tag, map, handler);
    }

    /**
     * 保存观看进度（不关心结果）
     *
     * @param current  播放位置
     * @param position 正在播放的集（从 0 起）
     */
    public void addReadCollet(String tag, String news_id, String current, int position, String mpl_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        // current is a String while position is an int counted from 0, so the third episode is
        // sent as position 2.
        map.put("current", current);
        map.put("position", position);
        map.put("mpl_id", mpl_id);
        // A null handler is passed, so the caller has no way to see whether the progress was
        // saved.
        post(READ_COLLECT, tag, map, null);
    }

    /**
     * 分类榜单
     */
    public void getCatRankList(String tag, String news_id, String key, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("key", key);
        post(CAT_RANK_LIST, tag, map, handler);
    }

    /**
     * Fetches the episode list of one film by its news_id; no page field is sent.
     */
    public void getEpisodeList(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        post(EPISODE_LIST, tag, map, handler);
    }

    /**
     * Short comments for a film without sources, paged by an int page. API_Comment.getCommentList
     * takes the same news_id and page pair.
     */
    public void getNotVideoCommentList(String tag, String news_id, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("page", page);
        post(NOT_VIDEO_COMMENT_LIST, tag, map, handler);
    }

    /**
     * Detail for a film without sources, keyed by news_id alone; it posts to the not-video detail
     * path.
     */
    public void getNotVideoEpisodeList(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        post(NOT_VIDEO_EPISODE_LIST, tag, map, handler);
    }

    /**
     * The series list for a film, looked up by news_id alone.
     */
    public void getSeriesList(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        post(SERIES_LIST, tag, map, handler);
    }

    /**
     * 按清晰度重新取分段播放地址
     *
     * @param def 清晰度名称
     */
    public void getTVCULAR(String tag, String web_url, String def, int retry, int next, String cp_id, String site,
                           String mpl_id, ObjectResponseHandler handler) {
        // Seven fields are sent on every call: web_url, def, cp_id, site and mpl_id as Strings,
        // and retry and next as ints. retry and next are not read here; they are passed on with
        // the rest.
        HashMap<String, Object> map = new HashMap<>();
        map.put("web_url", web_url);
        map.put("def", def);
        map.put("retry", retry);
        map.put("next", next);
        map.put("cp_id", cp_id);
        map.put("site", site);
        map.put("mpl_id", mpl_id);
        post(TV_CULAR, tag, map, handler);
    }

    /**
     * 剧集播放地址
     *
     * @param playlink_num 第几集
     * @param def          清晰度名称
     */
    public void getTvURL(String tag, String news_id, int retry, int next, String playlink_num, String def,
                         ObjectResponseHandler handler) {
        // playlink_num is a String even though it counts episodes, so episode 3 is sent as "3".
        // retry and next are sent as ints, the same pair getTVCULAR sends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("retry", retry);
        map.put("next", next);
        map.put("playlink_num", playlink_num);
        map.put("def", def);
        post(TV_URL, tag, map, handler);
    }

    /**
     * 相关推荐
     *
     * @param last_news_id 上一页最后一条的 id，第一页为空
     */
    public void getVideoCorrelation(String tag, String news_id, String last_news_id, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Related items page by both last_news_id and page. On the first page last_news_id is
        // empty, and on later pages it is the id of the last item already shown.
        map.put("news_id", news_id);
        map.put("last_news_id", last_news_id);
        map.put("page", page);
        post(VIDEO_CORRELATION, tag, map, handler);
    }

    /**
     * Film detail by news_id, which is the only field sent.
     */
    public void getVideoDate(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        post(VIDEO_DATE, tag, map, handler);
    }

    /**
     * Tags of one film, looked up by news_id alone.
     */
    public void getVideoSign(String tag, String news_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        post(VIDEO_SIGN, tag, map, handler);
    }
}
