/*
 * Drives the video cache library's singleton j.a() for one URL at a time. startCache stores the
 * URL and registers the shared CacheCallbackAdapter. stopCache, cancelCache and clearCache then
 * act on the URL from the latest startCache, and updateCachePosition passes playback progress on
 * as a fraction.
 */
package com.video.lizhi.player.media;

import androidx.annotation.NonNull;

import com.jeffmony.videocache.a.a_2;
import com.jeffmony.videocache.f.f;
import com.jeffmony.videocache.j;

import java.util.Map;

public class VideoCacheController {

    VideoPlayer player;
    private a_2 mCacheListener = new CacheCallbackAdapter(this);

    private String videoUrl;

    public VideoCacheController(@NonNull VideoPlayer player) {
        this.player = player;
    }

    public void  clearCache(){
         j.a().j(videoUrl);
         j.a().f(videoUrl);
         j.a().e(f.a(videoUrl));
    }

    public void stopCache() {
        j.a().g(videoUrl);
    }

    public void startCache(String videoUrl, Map<String, String> headers, Map<String, Object> httpHeaders) {
        this.videoUrl = videoUrl;
        j.a().a(videoUrl, mCacheListener);
        j.a().h(f.a(videoUrl));
        j.a().a(videoUrl, headers, httpHeaders);
    }

    public void cancelCache() {
        j.a().d(videoUrl);
    }

    public void updateCachePosition(long duration) {
        long videoDuration = this.player.getDuration();
        if (videoDuration > 0) {
            // A position of 30000 against a duration of 120000 gives 0.25. A non-positive duration
            // skips the call, so no infinite or NaN fraction is sent.
            float position = 1.0f * duration / videoDuration;
            j.a().a(videoUrl, position);
        }
    }
}
