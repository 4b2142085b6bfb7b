// Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode, library com.lzy.net:okgo, which no
// registry serves). Request.execute reads the mode; only GET answers are stored (CacheStore).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** HTTP's own rules: no answer is stored or read here; whatever the OkHttpClient does applies. */
    DEFAULT,
    /** Network only; nothing is stored or read. */
    NO_CACHE,
    /** Network first; when it fails and an answer is stored, onCacheSuccess gets the stored one. */
    REQUEST_FAILED_READ_CACHE,
    /** A stored answer goes to onCacheSuccess and no request is sent; without one, network. */
    IF_NONE_CACHE_REQUEST,
    /** A stored answer goes to onCacheSuccess first, then the network answer to onSuccess. */
    FIRST_CACHE_THEN_REQUEST
}
