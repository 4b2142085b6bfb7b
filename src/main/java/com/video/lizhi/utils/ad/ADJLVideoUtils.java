package com.video.lizhi.utils.ad;

import android.app.Activity;

import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.ADShowChanger;

/**
 * The reward-video gate (config section "stimulate"): watching the ad to its close unlocks what
 * the caller guards (welfare centre, invite page, the detail page's share gate). The networks are
 * tried in the order of stimulate.ad_substitute_all. The caller hears once: timerOut when the ad
 * was watched and closed, showError when there was none (no config, say in review mode, or no
 * network had an ad); both lead on.
 */
public class ADJLVideoUtils extends ADBaseUtils {

    private static ADJLVideoUtils utils;

    public static ADJLVideoUtils ins() {
        if (utils == null) {
            utils = new ADJLVideoUtils();
        }
        return utils;
    }

    /**
     * type is the screen the ad opens over: 1 the page, 2 the player in full screen. A video
     * slot: the video ids first, the image ids when there are none.
     */
    public void LoadJLVideo(Activity activity, int type, ADShowChanger changer) {
        TvADEntry.StimulateBean stimulate = config().getStimulate();
        if (stimulate == null) {
            changer.showError();
            return;
        }
        ADQPVideoUtils.ins().show(activity, "adStimulate", stimulate.getAd_substitute_all(), stimulate.getHd(), "1", changer);
    }
}
