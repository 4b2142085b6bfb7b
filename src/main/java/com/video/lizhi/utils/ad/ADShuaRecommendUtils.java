package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

import java.util.HashMap;

/**
 * Ads between the short videos of the "刷" feed (config section "game", else "recommend", which the callers check). The ad is drawn into the row's container and kept in the
 * adapter's cache under the row position, so a row bound again reuses it. No config (say, in
 * review mode) or a failed load leaves the row empty.
 */
public class ADShuaRecommendUtils extends ADBaseUtils {

    private static ADShuaRecommendUtils utils;

    public static ADShuaRecommendUtils ins() {
        if (utils == null) {
            utils = new ADShuaRecommendUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry entry = config();
        if (entry.getGame() != null && entry.getGame().getHd() != null) {
            return entry.getGame().getHd();
        }
        return entry.getRecommend() == null ? null : entry.getRecommend().getHd();
    }

    public void loadRecommendGDTAd(Context context, ViewGroup adContainer, String isvideo, int position, HashMap<Integer, View> cache) {
        loadGDTNative(context, adContainer, slotName("adGame", isvideo), gdtId(hd(), isvideo), cache, position);
    }

    public void loadRecommendCSJAd(Context context, ViewGroup adContainer, String isvideo, int position, HashMap<Integer, View> cache) {
        int[] size = feedSize(context, isvideo);
        loadCSJExpress(context, adContainer, slotName("adGame", isvideo), csjId(hd(), isvideo), size[0], size[1], cache, position);
    }
}
