/*
 * ADCallHelper subclass that holds a player bean, a list and a flag for TVParticularsActivity.
 * When the ad reports an error, it lets the parent handle the error first and then hands the same
 * three values back to the activity.
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.ADCallHelper;
import com.video.lizhi.utils.ADShowVideoChanger;

import java.util.ArrayList;

class TvAdListLoadHelper extends ADCallHelper {
    final TVParticularsActivity activity;
    final TvADEntry.PlayerBean bean;
    final ArrayList list;
    final boolean loadFlag;

    TvAdListLoadHelper(TVParticularsActivity tVParticularsActivity, ADShowVideoChanger aDShowVideoChanger, TvADEntry.PlayerBean playerBean, ArrayList arrayList, boolean z) {
        super(aDShowVideoChanger);
        this.activity = tVParticularsActivity;
        this.bean = playerBean;
        this.list = arrayList;
        this.loadFlag = z;
    }

    @Override // com.video.lizhi.utils.ADCallHelper
    public void showError() {
        super.showError();
        // This runs after super.showError, so the parent's error handling has finished before
        // tpADlistload is called.
        this.activity.tpADlistload(this.bean, this.list, this.loadFlag);
    }
}
