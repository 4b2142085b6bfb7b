// Stand-in for JeffVideoCache's obfuscated cache listener (com.jeffmony.videocache.a.a_2; library
// not served), written from its caller com/video/lizhi/player/media/CacheCallbackAdapter.java.
// The cache manager (com.jeffmony.videocache.j) calls it on the main thread:
//   a(info)           caching of the URL started
//   b(info)           progress: getPercent() 0..100, getCachedSize()
//   c(info)           the whole video is cached: getTotalSize()
//   a(info, code)     caching failed (code: the HTTP status, or -1 when no answer came)
//   d(info)           the URL cannot be cached (the cache was never set up)
package com.jeffmony.videocache.a;

import com.jeffmony.videocache.model.VideoCacheInfo;

public interface a_2 {
    void a(VideoCacheInfo cacheInfo, int errorCode);

    void a(VideoCacheInfo cacheInfo);

    void b(VideoCacheInfo cacheInfo);

    void c(VideoCacheInfo cacheInfo);

    void d(VideoCacheInfo cacheInfo);
}
