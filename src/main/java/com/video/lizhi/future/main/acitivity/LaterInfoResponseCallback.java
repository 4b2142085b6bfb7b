/*
 * Builds a message dialog from the server's LaterInfo response and then hands control to
 * dowloadRunVideo. The dialog's image slot shows the server image, an ad loaded into the dialog's
 * view group, or a built-in drawable. show_rule decides whether the dialog appears on every
 * response, once per message id, or at most once a day. A failed response, or rule 1 or 2
 * suppressing the dialog, calls dowloadRunVideo directly; a shown dialog calls it through its
 * dismiss listener.
 */
package com.video.lizhi.future.main.acitivity;

import android.text.TextUtils;
import android.view.View;

import com.nextjoy.library.net.HttpCallback;
import com.nextjoy.library.util.TimeUtil;
import com.video.lizhi.R;
import com.video.lizhi.server.entry.LaterInfo;
import com.video.lizhi.server.entry.TvADEntry;
import com.video.lizhi.utils.BitmapLoader;
import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.PreferenceHelper;
import com.video.lizhi.utils.ad.ADLetterUtils;
import com.video.lizhi.utils.views.dialog.LaterDialog;

class LaterInfoResponseCallback extends HttpCallback {
    final MainActivity activity;

    LaterInfoResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String responseString, int errorNo, String msg, int requestCode, boolean isCache) {
        // Only a non-empty body with errorNo 200 is parsed; anything else skips the dialog
        // entirely.
        if (!TextUtils.isEmpty(responseString) && errorNo == 200) {
            LaterInfo info = (LaterInfo) GsonUtils.json2Bean(responseString, LaterInfo.class);
            LaterDialog dialog = new LaterDialog(this.activity, info);
            dialog.setCanceledOnTouchOutside(true);
            // setCancelable(false) comes last, so with standard Dialog behaviour neither the back
            // key nor an outside touch closes it, and the button's cancel is the way out.
            dialog.setCancelable(false);
            dialog.setButton1(new LaterButtonClickListener(this, dialog));
            if (!TextUtils.isEmpty(info.getImg())) {
                BitmapLoader.ins().loadImage(this.activity, info.getImg(), dialog.getZnxView());
                dialog.getZnxView().setVisibility(View.VISIBLE);
            } else {
                // Without a server image: if the dialog has an ad container, the image view is
                // hidden and an ad loads only when the ad config has a letter ad type; without a
                // container, a built-in drawable is shown.
                if (dialog.getViewGroup() != null) {
                    if (TvADEntry.loadADInfo() != null && TvADEntry.loadADInfo().getLetter() != null && !TextUtils.isEmpty(TvADEntry.loadADInfo().getLetter().getAdtype())) {//获取穿山甲广告配置成功后获取条形广告
                        ADLetterUtils.ins().loadLetterCSJAd(this.activity, dialog.getViewGroup());
                    }
                    dialog.getZnxView().setVisibility(View.GONE);
                } else {
                    dialog.getZnxView().setImageResource(R.drawable.znx_lianjie);
                    dialog.getZnxView().setVisibility(View.VISIBLE);
                }
            }

            dialog.getWindow().setWindowAnimations(R.style.mydialog);
            dialog.setTextDes(info.getTitle(), info.getDesc(), info.getUrl());
            // Rule "3" shows the dialog on every response.
            if (info.getShow_rule().equals("3")) {
                dialog.show();
            } else {
                String time;
                if (info.getShow_rule().equals("1")) {
                    time = PreferenceHelper.ins().getStringShareData("main_messeger", "-1");
                    // Rule "1" keeps the last shown message id under "main_messeger". The dialog
                    // appears when nothing is stored or the id differs, for example stored "7" and
                    // new id "8" shows it and then stores "8".
                    if (time.equals("-1") || !info.getId().equals(time)) {
                        dialog.show();
                        PreferenceHelper.ins().storeShareStringData("main_messeger", info.getId());
                        PreferenceHelper.ins().commit();
                    } else {
                        this.activity.dowloadRunVideo();
                    }
                } else if (info.getShow_rule().equals("2")) {
                    time = PreferenceHelper.ins().getStringShareData("main_messeger", "-1");
                    // Rule "2" uses the same "main_messeger" key to hold a seconds timestamp, and
                    // the dialog shows unless that time is formatted as today.
                    if (time.equals("-1") || !TimeUtil.formatFriendlyTime(time).equals("今天")) {
                        dialog.show();
                    } else {
                        this.activity.dowloadRunVideo();
                    }

                    // The timestamp is refreshed on every rule-2 response, whether or not the
                    // dialog was shown.
                    PreferenceHelper.ins().storeShareStringData("main_messeger", System.currentTimeMillis() / 1000L + "");
                    PreferenceHelper.ins().commit();
                }
            }

            // The listener is attached after show(), which is still in time because dismissal
            // happens later.
            dialog.setOnDismissListener(new DownloadAfterDismissListener(this));
        } else {
            this.activity.dowloadRunVideo();
        }

        return false;
    }
}
