package com.video.lizhi.utils.views.tencentview;

import android.content.Context;
import android.text.TextUtils;

import com.jeffmony.videocache.j;
import com.nextjoy.library.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理播放：把需要经过本地缓存代理的地址交给视频缓存，再把可播放的地址交回播放器
 * <p>
 * The cache (com.jeffmony.videocache) is set up by MainActivity when the server turns the proxy on
 * (is_open_server). setData starts caching the stream with its headers and hands the player what
 * to play now: the cached file once the stream is cached whole, else the address itself.
 */
public class PoxyUtils {

    private final Context context;
    private final MySuperPlayerView playerView;
    private String url;

    public PoxyUtils(Context context, MySuperPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }

    /**
     * @param url      the stream
     * @param header   request headers of the stream
     * @param tsHeader request headers of its segments; sent along with the others
     */
    public void setData(String url, HashMap<String, String> header, HashMap<String, String> tsHeader) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            playerView.setPoxyUrl(url);
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        if (tsHeader != null) {
            extra.putAll(tsHeader);
        }
        try {
            j.a().a(url, header, extra);
        } catch (Exception e) {
            AppLogger.d("代理缓存启动失败" + e.getMessage());
        }
        String playUrl = j.a().c(url);
        AppLogger.d("代理播放地址" + playUrl);
        playerView.setPoxyUrl(playUrl);
    }

    /** The stream last handed to setData. */
    public String getUrl() {
        return url;
    }
}
