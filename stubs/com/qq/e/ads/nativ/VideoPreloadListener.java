// Stand-in for the GDT ad SDK: answer to NativeUnifiedADData.preloadVideo.
package com.qq.e.ads.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String errorMsg);
}
