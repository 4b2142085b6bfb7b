/*
 * Wraps one android.media.MediaPlayer behind the app's own listener types. The constructor
 * registers a forwarding callback for the prepared, size, error, completion and buffering events
 * once. The setters only change which app listener gets each event, so a listener can be set or
 * replaced at any time. Control calls go straight to the system player. Apart from the listeners,
 * the only state kept here is the last buffering percent.
 */
package com.video.lizhi.player.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

/**
 * 播放内核：在系统 MediaPlayer 上实现 MediaPlayer 接口的各项操作，并把缓存代理的进度（notifyOnProxyCacheInfo）
 * 转给 CacheInfoListener
 * <p>
 * Positions and durations are in milliseconds. The buffered position is the buffered percent of
 * the duration the system player reports.
 */
public class VideoPlayer {

    /**
     * Created with the wrapper and never replaced; after release() a system MediaPlayer can't be
     * used again, so a new VideoPlayer is needed.
     */
    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private PlayerOptions playerOptions;
    /**
     * 0 to 100, from the system buffering callback; it keeps its last value until reset() clears
     * it.
     */
    private int bufferedPercent;

    private MediaPlayer.PreparedListener preparedListener;
    private MediaPlayer.VideoSizeListener videoSizeListener;
    private MediaPlayer.ErrorListener errorListener;
    private MediaPlayer.CompletionListener completionListener;
    private MediaPlayer.CacheInfoListener cacheInfoListener;

    public VideoPlayer() {
        player.setOnPreparedListener(mp -> {
            if (preparedListener != null) preparedListener.onPrepared();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Only width and height come from the system player; the other three arguments are
            // always passed as 0, 1f and 1f.
            if (videoSizeListener != null) videoSizeListener.onVideoSizeChanged(width, height, 0, 1f, 1f);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (errorListener != null) errorListener.onError(what, "what=" + what + " extra=" + extra);
            // Returning true marks the error as handled, so the system player does not also call
            // the completion callback.
            return true;
        });
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) completionListener.onCompletion();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
    }

    public void initPlayerSettings(PlayerOptions playerOptions) {
        this.playerOptions = playerOptions;
        // With looping off, the end of the media fires the completion callback instead of
        // restarting playback.
        player.setLooping(false);
    }

    public long getBufferedPosition() {
        // The long getDuration() makes the product a long, e.g. a duration of 200000 ms at 45
        // percent gives 200000 * 45 / 100 = 90000 ms.
        return getDuration() * bufferedPercent / 100;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void pause() throws IllegalStateException {
        player.pause();
    }

    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    public void release() {
        player.release();
    }

    public void reset() {
        // Cleared before the system reset, so the next source starts from 0 percent and does not
        // show the previous stream's buffer.
        bufferedPercent = 0;
        player.reset();
    }

    public void seekTo(long position) throws IllegalStateException {
        // The system seekTo takes int milliseconds, so the position must fit in an int.
        player.seekTo((int) position);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        player.setDataSource(context, uri, headers);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void start() throws IllegalStateException {
        player.start();
    }

    public void stop() throws IllegalStateException {
        player.stop();
    }

    public void setSpeed(float speed) {
        // Playback speed needs API 23 (M); on older systems this call changes nothing.
        // getPlaybackParams keeps the other current parameters, and only the speed is replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }

    public void setOnPreparedListener(MediaPlayer.PreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.VideoSizeListener listener) {
        videoSizeListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.ErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.CompletionListener listener) {
        completionListener = listener;
    }

    public void setOnProxyCacheInfoListener(MediaPlayer.CacheInfoListener listener) {
        cacheInfoListener = listener;
    }

    /**
     * Progress of the proxy cache of the stream playing: type 4 while caching ("percent",
     * "cache_size"), 5 when done ("percent" 100, "total_size").
     */
    public void notifyOnProxyCacheInfo(int type, Map<String, Object> cacheInfo) {
        // With no listener set, cache progress is dropped.
        if (cacheInfoListener != null) {
            cacheInfoListener.onCacheInfo(type, cacheInfo);
        }
    }
}
