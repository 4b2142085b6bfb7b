package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

/**
 * The ad shown over the paused player of the detail page (config section "videopause"). The ad replaces what the container holds; no config (say, in
 * review mode) or a failed load leaves the container as it was.
 */
public class ADVideoPauseUtils extends ADBaseUtils {

    private static ADVideoPauseUtils utils;

    public static ADVideoPauseUtils ins() {
        if (utils == null) {
            utils = new ADVideoPauseUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry entry = config();
        return entry.getVideopause() == null ? null : entry.getVideopause().getHd();
    }

    public void loadPauseGDTAd(Context context, ViewGroup adContainer) {
        loadGDTNative(context, adContainer, "adVideoPause", gdtId(hd(), "0"), null, 0);
    }

    public void loadPauseCSJAd(Context context, ViewGroup adContainer) {
        int[] size = feedSize(context, "0");
        loadCSJExpress(context, adContainer, "adVideoPause", csjId(hd(), "0"), size[0], size[1], null, 0);
    }
}
