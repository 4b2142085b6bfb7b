/*
 * Exit-confirm handler: when the ad config has a hei5 entry with a non-empty URL, it first calls
 * HttpUtils.getKouLing and leaves quitting to ExitCallback; otherwise it finishes the activity and
 * ends the process at once with System.exit(0).
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;

import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.server.net.HttpUtils;
import com.video.lizhi.utils.views.dialog.ExitAppDialogFragment;

class ExitAppQueryListener implements ExitAppDialogFragment.CallBackExitApp {

    final MainActivity activity;

    ExitAppQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void query() {
        if (TvADEntry.loadADInfo().getHei5() != null && !TextUtils.isEmpty(TvADEntry.loadADInfo().getHei5().getUrl())) {
            HttpUtils.getKouLing(activity, TvADEntry.loadADInfo().getHei5().getUrl(), new ExitCallback(this));
        } else {
            activity.finish();
            System.exit(0);
        }
    }
}
