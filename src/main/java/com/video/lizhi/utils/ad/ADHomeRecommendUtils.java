package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

import java.util.HashMap;

/**
 * Ads between the home feed rows (config section "recommend"). The ad is drawn into the row's container and kept in the
 * adapter's cache under the row position, so a row bound again reuses it. No config (say, in
 * review mode) or a failed load leaves the row empty.
 */
public class ADHomeRecommendUtils extends ADBaseUtils {

    private static ADHomeRecommendUtils utils;

    public static ADHomeRecommendUtils ins() {
        if (utils == null) {
            utils = new ADHomeRecommendUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry entry = config();
        return entry.getRecommend() == null ? null : entry.getRecommend().getHd();
    }

    public void loadRecommendGDTAd(Context context, ViewGroup adContainer, String isvideo, int position, HashMap<Integer, View> cache) {
        loadGDTNative(context, adContainer, slotName("adRecommend", isvideo), gdtId(hd(), isvideo), cache, position);
    }

    public void loadRecommendCSJAd(Context context, ViewGroup adContainer, String isvideo, int position, HashMap<Integer, View> cache) {
        int[] size = feedSize(context, isvideo);
        loadCSJExpress(context, adContainer, slotName("adRecommend", isvideo), csjId(hd(), isvideo), size[0], size[1], cache, position);
    }
}
