/*
 * Logs every media event of one native video ad, but only the load and pause events act on the ad
 * data. After loading, and again after each pause, resume is called on the ad data when it is
 * present. As a result, the video starts as soon as it loads and restarts whenever it pauses.
 */
package com.video.lizhi.adapter3;

class GdtVideoListener implements com.qq.e.ads.nativ.NativeADMediaListener {

    final com.video.lizhi.adapter3.VideoThemeStyleAdapter adapter;
    final com.qq.e.ads.nativ.NativeUnifiedADData adData;

    /**
     * adData may be null; the two methods that use it check for null before calling it.
     */
    GdtVideoListener(com.video.lizhi.adapter3.VideoThemeStyleAdapter videoThemeStyleAdapter, com.qq.e.ads.nativ.NativeUnifiedADData adData) {
        this.adapter = videoThemeStyleAdapter;
        this.adData = adData;
    }

    @Override
    public void onVideoClicked() {
        com.nextjoy.library.log.AppLogger.log("onVideoClicked");

    }

    @Override
    public void onVideoCompleted() {
        com.nextjoy.library.log.AppLogger.log("onVideoCompleted: ");

    }

    @Override
    public void onVideoError(com.qq.e.comm.util.AdError adError) {
        com.nextjoy.library.log.AppLogger.log("onVideoError: ");

    }

    @Override
    public void onVideoInit() {
        com.nextjoy.library.log.AppLogger.log("onVideoInit: ");

    }

    @Override
    public void onVideoLoaded(int i) {
        if (adData != null) {
            adData.resume();
        }
        com.nextjoy.library.log.AppLogger.log("onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        com.nextjoy.library.log.AppLogger.log("onVideoLoading: ");

    }

    @Override
    public void onVideoPause() {
        // Answering a pause with resume keeps the ad playing instead of leaving it paused.
        if (adData != null) {
            adData.resume();
        }
        com.nextjoy.library.log.AppLogger.log("onVideoPause: ");

    }

    @Override
    public void onVideoReady() {
        com.nextjoy.library.log.AppLogger.log("onVideoReady");
    }

    @Override
    public void onVideoResume() {
        com.nextjoy.library.log.AppLogger.log("onVideoResume: ");

    }

    @Override
    public void onVideoStart() {
        com.nextjoy.library.log.AppLogger.log("onVideoStart");
    }

    @Override
    public void onVideoStop() {
        com.nextjoy.library.log.AppLogger.log("onVideoStop");
    }
}
