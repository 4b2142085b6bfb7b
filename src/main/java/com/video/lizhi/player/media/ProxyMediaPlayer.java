/*
 * MediaPlayer implementation that does no work itself. Each method forwards its arguments to the
 * held VideoPlayer and returns its result, and any exception VideoPlayer throws passes straight
 * through. Two listener setters change name on the way: video size goes to
 * setOnVideoSizeChangedListener, and cache info goes to setOnProxyCacheInfoListener.
 */
package com.video.lizhi.player.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class ProxyMediaPlayer implements MediaPlayer {

    /**
     * The only state; every call, including listener registration, goes to this object.
     */
    private VideoPlayer player;

    public ProxyMediaPlayer(Context context) {

    }


    @Override
    public void initPlayerSettings(PlayerOptions playerOptions) {
        // PlayerOptions reach VideoPlayer untouched, so any effect of the enabled flag is decided
        // there.
        player.initPlayerSettings(playerOptions);
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void seekTo(long position) throws IllegalStateException {
        // The position is passed on as given, with no clamping against getDuration.
        player.seekTo(position);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> map) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
            player.setDataSource(context,uri,map);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
    }

    @Override
    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    @Override
    public void setOnPreparedListener(PreparedListener onPreparedListener) {
        player.setOnPreparedListener(onPreparedListener);
    }

    @Override
    public void setOnVideoSizeListener(VideoSizeListener videoSizeListener) {
        player.setOnVideoSizeChangedListener(videoSizeListener);
    }

    @Override
    public void setOnErrorListener(ErrorListener onErrorListener) {
        player.setOnErrorListener(onErrorListener);
    }

    @Override
    public void setOnCompletionListener(CompletionListener completionListener) {
        player.setOnCompletionListener(completionListener);
    }

    @Override
    public void setOnCacheInfoListener(CacheInfoListener cacheInfoListener) {
        // CacheCallbackAdapter sends its cache events to VideoPlayer.notifyOnProxyCacheInfo; this
        // setter gives VideoPlayer the listener it registers for proxy cache info.
        player.setOnProxyCacheInfoListener(cacheInfoListener);
    }
}
