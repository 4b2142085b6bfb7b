package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

/**
 * The user-centre ad (config section "user"), also shown under the live TV player. The ad replaces what the container holds; no config (say, in
 * review mode) or a failed load leaves the container as it was.
 */
public class ADUserCenterUtils extends ADBaseUtils {

    private static ADUserCenterUtils utils;

    public static ADUserCenterUtils ins() {
        if (utils == null) {
            utils = new ADUserCenterUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry entry = config();
        return entry.getUser() == null ? null : entry.getUser().getHd();
    }

    public void loadUserGDTAD(Context context, ViewGroup adContainer) {
        loadGDTNative(context, adContainer, "adUser", gdtId(hd(), "0"), null, 0);
    }

    public void loadUserCSJAD(Context context, ViewGroup adContainer) {
        int[] size = feedSize(context, "0");
        loadCSJExpress(context, adContainer, "adUser", csjId(hd(), "0"), size[0], size[1], null, 0);
    }
}
