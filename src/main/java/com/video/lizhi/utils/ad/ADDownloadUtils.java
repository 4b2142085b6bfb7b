package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

/**
 * The ad of the history and download pages (config section "download", else "user", which the callers check). The ad replaces what the container holds; no config (say, in
 * review mode) or a failed load leaves the container as it was.
 */
public class ADDownloadUtils extends ADBaseUtils {

    private static ADDownloadUtils utils;

    public static ADDownloadUtils ins() {
        if (utils == null) {
            utils = new ADDownloadUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry entry = config();
        if (entry.getDownload() != null && entry.getDownload().getHd() != null) {
            return entry.getDownload().getHd();
        }
        return entry.getUser() == null ? null : entry.getUser().getHd();
    }

    public void loadDownloadGDTAD(Context context, ViewGroup adContainer) {
        loadGDTNative(context, adContainer, "adDownload", gdtId(hd(), "0"), null, 0);
    }

    public void loadDownloadCSJAD(Context context, ViewGroup adContainer) {
        int[] size = feedSize(context, "0");
        loadCSJExpress(context, adContainer, "adDownload", csjId(hd(), "0"), size[0], size[1], null, 0);
    }
}
