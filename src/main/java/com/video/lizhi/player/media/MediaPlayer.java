/*
 * Player contract that ProxyMediaPlayer fulfils by forwarding every call to a VideoPlayer. Setup
 * calls cover settings, the data source and the surface, while prepareAsync and start, pause,
 * seekTo, stop and setSpeed drive playback. Events come back through the five nested listener
 * types, each registered by its own setter.
 */
package com.video.lizhi.player.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public interface MediaPlayer {

    void initPlayerSettings(PlayerOptions playerOptions);

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    void pause() throws IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void release();

    void reset();

    void seekTo(long position) throws IllegalStateException;

    void setDataSource(Context context, Uri uri, Map<String,String> map) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setSurface(Surface surface);

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void setSpeed(float speed);


     interface CompletionListener {
        void onCompletion();
    }

     interface PreparedListener {
        void onPrepared();
    }

    interface ErrorListener {
        void onError(int code, String message);
    }
    interface CacheInfoListener {
        /**
         * CacheCallbackAdapter hands VideoPlayer this same int-plus-map shape: type 4 with percent
         * and cache_size, and type 5 with percent and total_size.
         */
        void onCacheInfo(int type,Map<String,Object> cacheInfo);
    }

    interface VideoSizeListener {

        void onVideoSizeChanged(int width, int height, int rotation, float sarNum, float sarDen);
    }

    void setOnCompletionListener(CompletionListener listener);

    void setOnPreparedListener(PreparedListener listener);

    void setOnErrorListener(ErrorListener listener);

    void setOnCacheInfoListener(CacheInfoListener listener);

    void setOnVideoSizeListener(VideoSizeListener  videoSizeListener);
}
