package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

/**
 * The search page ad (config section "search"). The ad replaces what the container holds; no config (say, in
 * review mode) or a failed load leaves the container as it was.
 */
public class ADSearchUtils extends ADBaseUtils {

    private static ADSearchUtils utils;

    public static ADSearchUtils ins() {
        if (utils == null) {
            utils = new ADSearchUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry entry = config();
        return entry.getSearch() == null ? null : entry.getSearch().getHd();
    }

    public void loadUserGDTAD(Context context, ViewGroup adContainer) {
        loadGDTNative(context, adContainer, "adSearch", gdtId(hd(), "0"), null, 0);
    }

    public void loadUserCSJAD(Context context, ViewGroup adContainer) {
        int[] size = feedSize(context, "0");
        loadCSJExpress(context, adContainer, "adSearch", csjId(hd(), "0"), size[0], size[1], null, 0);
    }
}
