// Part of the JeffVideoCache stand-in (library not served): the settings the cache manager
// (com.jeffmony.videocache.j) is set up with, made by the builder j.a_2.
package com.jeffmony.videocache;

public final class VideoCacheConfig {
    final String cacheRoot;
    final int readTimeout;
    final int connTimeout;
    final long expireTime;
    final long maxCacheSize;

    VideoCacheConfig(String cacheRoot, int readTimeout, int connTimeout, long expireTime, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.readTimeout = readTimeout;
        this.connTimeout = connTimeout;
        this.expireTime = expireTime;
        this.maxCacheSize = maxCacheSize;
    }
}
