/*
 * Requests the comment list of one film. getCommentList puts the film id and page into a new map.
 * post then sends it as a POST to the base address plus the path, with the default cache mode,
 * through the shared HttpUtils instance.
 */
package com.video.lizhi.server.api;

import com.lzy.okgo.cache.CacheMode;
import com.nextjoy.library.net.ObjectResponseHandler;
import com.video.lizhi.server.net.HttpMethod;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.server.net.ServerAddressManager;

import java.util.HashMap;

/**
 * 评论相关接口
 */
public class API_Comment {
    /**
     * volatile keeps the lazy double-checked creation in ins() from publishing a partly built
     * object.
     */
    private static volatile API_Comment api;

    private final static String COMMENT_LIST = "comment/list";// 影片评论列表

    /**
     * Every request in this class goes to the game base address.
     */
    private String getRealUrl(String suffix) {
        return ServerAddressManager.DEFAULT_BASE_ADDRESS_GAME + suffix;
    }

    /**
     * The field is checked once without the lock and again inside it, so after the first call no
     * thread enters the synchronized block.
     */
    public static API_Comment ins() {
        if (api == null) {
            synchronized (API_Comment.class) {
                if (api == null) {
                    api = new API_Comment();
                }
            }
        }
        return api;
    }

    private void post(String path, String tag, HashMap<String, Object> map, ObjectResponseHandler handler) {
        HttpUtils.ins().connected(HttpMethod.POST, getRealUrl(path), tag, map, CacheMode.DEFAULT, true, handler);
    }

    /**
     * 影片评论列表
     */
    public void getCommentList(String tag, String news_id, int page, ObjectResponseHandler handler) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("news_id", news_id);
        map.put("page", page);
        post(COMMENT_LIST, tag, map, handler);
    }
}
