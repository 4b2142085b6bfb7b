/*
 * Backs the movie-request section: counts and categories, submitting a request, the public board,
 * one request's detail, the user's own records, and the comments under a request with publish and
 * delete. Each public method fills a new parameter map and hands it to post. post sends a POST to
 * the base address plus the path with the default cache mode through HttpUtils. The board and the
 * user's records page by a last_id cursor, while the comment list pages by an int page number.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 求片接口
 */
public class API_SeekVideo {
    /**
     * volatile so the double-checked creation in ins() publishes a fully built instance to other
     * threads.
     */
    private static volatile API_SeekVideo api;

    private final static String REPLY_COUNT = "seek/reply_count";// 分类与回复数
    private final static String ASK_SUBMIT = "seek/ask_submit";// 提交求片
    private final static String COMMUNITY_INDEX = "seek/community_index";// 求片广场
    private final static String COMMUNITY_DETAIL = "seek/community_detail";// 求片详情
    private final static String ASK_RECORD = "seek/ask_record";// 我的求片
    private final static String COMMENT_LIST = "seek/comment_list";// 评论列表
    private final static String COMMENT_PUBLISH = "seek/comment_publish";// 发表评论
    private final static String COMMENT_DELETE = "seek/comment_delete";// 删除评论

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    public static API_SeekVideo ins() {
        if (api == null) {
            synchronized (API_SeekVideo.class) {
                if (api == null) {
                    api = new API_SeekVideo();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 求片版块的分类与回复数
     *
     * @param type "0" 求片广场，"1" 我的求片
     */
    public void newstReplyCount(String tag, String type, ObjectResponseHandler handler) {
        // type is a String, so callers pass "0" or "1", not ints.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        post(REPLY_COUNT, tag, map, handler);
    }

    /**
     * 提交求片
     */
    public void askSubmit(String tag, String video_name, String video_person, String video_type, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("video_name", video_name);
        map.put("video_person", video_person);
        map.put("video_type", video_type);
        // All three fields are put even when null or empty; nothing here checks them before
        // sending.
        post(ASK_SUBMIT, tag, map, handler);
    }

    /**
     * 求片广场列表
     *
     * @param last_id 翻页游标："0" 为第一页
     * @param status  状态筛选
     * @param sort    排序
     */
    public void communityIndex(String tag, String last_id, String status, String sort, ObjectResponseHandler handler) {
        // Paging is by cursor: "0" asks for the first page, and each later page depends on the
        // last_id value the caller passes back, not on a count.
        HashMap<String, Object> map = new HashMap<>();
        map.put("last_id", last_id);
        map.put("status", status);
        map.put("sort", sort);
        post(COMMUNITY_INDEX, tag, map, handler);
    }

    /**
     * 一条求片的详情
     */
    public void communityIndex(String tag, String id, ObjectResponseHandler handler) {
        // This overload of communityIndex takes a single id and posts to the detail path instead
        // of the board path. The argument count decides which overload runs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        post(COMMUNITY_DETAIL, tag, map, handler);
    }

    /**
     * 我的求片记录
     */
    public void getAskRecord(String tag, String last_id, String sort, ObjectResponseHandler handler) {
        // Uses the same cursor paging as the board, but sends no status filter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("last_id", last_id);
        map.put("sort", sort);
        post(ASK_RECORD, tag, map, handler);
    }

    /**
     * 求片的评论列表
     */
    public void commentList(String tag, String id, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // page is boxed to Integer in the map, while id stays a String.
        map.put("page", page);
        post(COMMENT_LIST, tag, map, handler);
    }

    /**
     * 评论或回复求片
     *
     * @param parent_id 回复的评论 id，"0" 为直接评论
     */
    public void commentPublish(String tag, String id, String content, String parent_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        map.put("parent_id", parent_id);
        post(COMMENT_PUBLISH, tag, map, handler);
    }

    /**
     * 删除自己的评论
     */
    public void deleteComment(String tag, String comment_id, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the comment id is sent; the id of the request the comment belongs to is not part of
        // the delete call.
        map.put("comment_id", comment_id);
        post(COMMENT_DELETE, tag, map, handler);
    }
}
