package com.video.lizhi.utils.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

import java.util.HashMap;

/**
 * Ads in the film library grid (config section "all_tv"), one in each ad cell. The ad is drawn
 * into the cell's container and kept in the adapter's cache under the cell position. No config
 * or a failed load leaves the cell empty.
 */
public class ADAllVideoUtils extends ADBaseUtils {

    private static ADAllVideoUtils utils;

    public static ADAllVideoUtils ins() {
        if (utils == null) {
            utils = new ADAllVideoUtils();
        }
        return utils;
    }

    private TvADEntry.ADCode hd() {
        TvADEntry.AllTvBean allTv = config().getAll_tv();
        return allTv == null ? null : allTv.getHd();
    }

    public void loadAllVideoGDTAd(Context context, String isvideo, ViewGroup adContainer, int position, HashMap<Integer, View> cache) {
        loadGDTNative(context, adContainer, slotName("adAllTv", isvideo), gdtId(hd(), isvideo), cache, position);
    }

    public void loadAllVideoCSJAd(Context context, ViewGroup adContainer, String isvideo, int position, HashMap<Integer, View> cache) {
        int[] size = feedSize(context, isvideo);
        loadCSJExpress(context, adContainer, slotName("adAllTv", isvideo), csjId(hd(), isvideo), size[0], size[1], cache, position);
    }
}
