/*
 * Listens to the video playback of a GDT unified native ad in VideoThmeStyleAdapter and mostly
 * logs each stage. Two callbacks act: once the video has loaded, and whenever it pauses, the
 * stored ad data is told to resume. The ad video therefore keeps playing without user action.
 */
package com.video.lizhi.adapter3;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.nextjoy.library.log.AppLogger;

class NativeAdMediaListener implements NativeADMediaListener {
    final VideoThmeStyleAdapter outer;
    final NativeUnifiedADData adData;

    NativeAdMediaListener(VideoThmeStyleAdapter outer, NativeUnifiedADData adData) {
        this.outer = outer;
        this.adData = adData;
    }

    @Override
    public void onVideoInit() {
        AppLogger.logObject("onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        AppLogger.logObject("onVideoLoading: ");
    }

    @Override
    public void onVideoReady() {
        AppLogger.logObject("onVideoReady");
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        // adData may be null. The check then skips the resume, leaving only the log line.
        if (adData != null) {
            adData.resume();
        }
        AppLogger.logObject("onVideoLoaded: ");
    }

    @Override
    public void onVideoStart() {
        AppLogger.logObject("onVideoStart");
    }

    @Override
    public void onVideoPause() {
        // resumes the ad video whenever it gets paused
        if (adData != null) {
            adData.resume();
        }
        AppLogger.logObject("onVideoPause: ");
    }

    @Override
    public void onVideoError(AdError adError) {
        // Playback errors are only logged; nothing is hidden or reported to ADBaseUtils here,
        // unlike display errors in NativeAdEventListener.
        AppLogger.logObject("onVideoError: ");
    }

    @Override
    public void onVideoResume() {
        AppLogger.logObject("onVideoResume: ");
    }

    @Override
    public void onVideoCompleted() {
        // Completion is only logged, so the ad is not restarted or removed when its video ends.
        AppLogger.logObject("onVideoCompleted: ");
    }

    @Override
    public void onVideoClicked() {
        AppLogger.logObject("onVideoClicked");
    }

    @Override
    public void onVideoStop() {
        AppLogger.logObject("onVideoStop");
    }
}
