/*
 * Handles the startup configuration response for MainActivity. It parses the JSON into
 * DisparkInfo, hands it to the activity, optionally starts the proxy server and copies several
 * values into AppUtils statics. It then sets the activity banner's visibility and decides between
 * a once-per-day party dialog and going straight to chekLater. The visibility and dialog checks
 * read AppUtils.dispatchInfo rather than the freshly parsed object. Most paths reach chekLater
 * either directly or through the dialog's dismiss listener.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.log.AppLogger;
import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.AppUtils;
import com.video.lizhi.server.entry.DisparkInfo;
import com.video.lizhi.utils.DialogUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.logic.UserManager;

class DisparkResponseCallback extends HttpCallback {
    final MainActivity activity;

    DisparkResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorNo, String msg, int requestCode, boolean isCache) {
        if (!TextUtils.isEmpty(responseString)) {
            DisparkInfo dispatchInfo = (DisparkInfo) (new Gson()).fromJson(responseString, DisparkInfo.class);
            this.activity.initFengxing(dispatchInfo);
            if (dispatchInfo.getIs_open_server() == 1) {
                this.activity.initPoxyServer();
            }

            // Config values are published through AppUtils statics with the pairings as written,
            // for example getIs_whitelist feeds playCount; match by getter when changing them.
            AppUtils.lastIndex = dispatchInfo.getRestart_splash_time();
            AppUtils.playCount = dispatchInfo.getIs_whitelist();
            AppUtils.stringList = dispatchInfo.getMenu_list();
            String[] umengTags = dispatchInfo.getLoyalty_group_umeng_tag_all();
            int tagCount;
            int index;
            if (umengTags != null) {
                String[] tags = umengTags;
                tagCount = umengTags.length;

                for(index = 0; index < tagCount; ++index) {
                    String tag = tags[index];
                }
            }

            if (!TextUtils.isEmpty(dispatchInfo.getLoyalty_group_umeng_tag())) {
            }

            // An is_history of 1 or 2 allows the banner and any other value hides it. Even then it
            // becomes visible only when isShowBx is set, and an applock extra of 1, which is also
            // the default when the extra is absent, hides it again.
            if (AppUtils.dispatchInfo.getIs_history() != 1 && AppUtils.dispatchInfo.getIs_history() != 2) {
                this.activity.rl_huodong.setVisibility(View.GONE);
            } else {
                if (this.activity.isShowBx) {
                    this.activity.rl_huodong.setVisibility(View.VISIBLE);
                }
                if (this.activity.getIntent().getIntExtra("applock", 1) == 1)
                    this.activity.rl_huodong.setVisibility(View.GONE);
            }

            // "party_layer" holds the day key recorded when a dialog was last shown.
            String sysDate = PreferenceHelper.ins().getStringShareData("party_layer", "1");
            long currentTime = System.currentTimeMillis();
            String dayKey = "null";
            if (UserManager.ins().isLogin()) {
                dayKey = UserManager.ins().getUid();
            }

            // Builds a per-day, per-user key from the date formatted from seconds plus the uid, or
            // the literal "null" when logged out. For a formatted date D and uid 42 the key is
            // D42, so a different user on the same day gets a new key.
            dayKey = TimeUtil.formatDate(currentTime / 1000L) + dayKey;
            AppLogger.d("打印时间" + dayKey + "-----" + sysDate);
            // A stored value containing today's key counts as already shown; an is_history other
            // than 1 also skips the dialog.
            if (sysDate.contains(dayKey) || AppUtils.dispatchInfo.getIs_history() != 1) {
                this.activity.chekLater();
            } else {
                // When applock is 1 (the default) this branch runs neither a dialog nor chekLater.
                if (this.activity.getIntent().getIntExtra("applock", 1) != 1) {
                    // The sign-in dialog is chosen only when signing is shown and today is not yet
                    // signed; otherwise the general party layer dialog is used.
                    if (dispatchInfo.getIs_show_sign() == 1 && dispatchInfo.getToday_is_sign() == 0) {
                        this.activity.alertDialog = DialogUtils.partySignInDialog(this.activity);
                    } else {
                        this.activity.alertDialog = DialogUtils.partyLayerDialog(this.activity);
                    }

                    this.activity.alertDialog.setOnDismissListener(new LaterDismissListener(this));
                    // The key is stored once the dialog is created, so later responses on the same
                    // day take the chekLater branch.
                    PreferenceHelper.ins().storeShareStringData("party_layer", dayKey);
                    PreferenceHelper.ins().commit();
                }
            }
        } else {
            // An empty response hides the banner, clears the shared config and still moves on to
            // chekLater.
            this.activity.rl_huodong.setVisibility(View.GONE);
            AppUtils.dispatchInfo = null;
            this.activity.chekLater();
        }

        return false;
    }
}
