/*
 * Bridges the cache library's a_2 listener to the controller's VideoPlayer. Only b and c act: b
 * forwards the current percent and cached size as type 4, and c forwards a fixed 100f percent and
 * the total size as type 5, each in a fresh map. The two a overloads and d do nothing.
 */
package com.video.lizhi.player.media;

import com.jeffmony.videocache.a.a_2;
import com.jeffmony.videocache.model.VideoCacheInfo;

import java.util.HashMap;
import java.util.Map;

class CacheCallbackAdapter implements a_2 {

    /**
     * Its player field is read on every callback, so events go to whichever player the controller
     * holds at that moment.
     */
    final VideoCacheController controller;

    CacheCallbackAdapter(VideoCacheController controller) {
        this.controller = controller;
    }

    @Override
    public void a(VideoCacheInfo cacheInfo, int errorCode) {
        
    }

    @Override
    public void a(VideoCacheInfo cacheInfo) {

    }

    @Override
    public void b(VideoCacheInfo cacheInfo) {
        Map<String,Object> cacheMap = new HashMap<>();
        cacheMap.put("percent",cacheInfo.getPercent());
        cacheMap.put("cache_size",cacheInfo.getCachedSize());
        // 4: cache progress
        controller.player.notifyOnProxyCacheInfo(4,cacheMap);
    }


    @Override
    public void c(VideoCacheInfo cacheInfo) {
        Map<String,Object> cacheMap = new HashMap<>();
        cacheMap.put("percent",100f);
        cacheMap.put("total_size",cacheInfo.getTotalSize());
        // 5: cache finished
        controller.player.notifyOnProxyCacheInfo(5,cacheMap);
    }

    @Override
    public void d(VideoCacheInfo cacheInfo) {

    }
}
