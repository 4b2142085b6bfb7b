package com.video.lizhi.future.video.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.TvDetailSignBean;

/**
 * Handles the tag-list reply for TVParticularsActivity. A non-empty body with code 200 is parsed
 * with Gson into TvDetailSignBean, its category list becomes signBeanList and the adapter is
 * refreshed; any other reply hides rv_sign. It returns false in both cases.
 */
class TvSignResponseCallback extends HttpCallback {
    final TVParticularsActivity activity;

    TvSignResponseCallback(TVParticularsActivity tVParticularsActivity) {
        this.activity = tVParticularsActivity;
    }

    @Override
    public boolean onStringResponse(String str, int i2, String str2, int i3, boolean z) {
        if (!TextUtils.isEmpty(str) && i2 == 200) {
            this.activity.rv_sign.setVisibility(View.VISIBLE);
            // rv_sign is made visible before parsing, so the list shows as soon as the adapter is
            // notified below.
            TvDetailSignBean tvDetailSignBean = new Gson().fromJson(str, TvDetailSignBean.class);
            this.activity.signBeanList = tvDetailSignBean.getCatlist();
            this.activity.signAdapter.setmDataList(this.activity.signBeanList);
            // The adapter gets both the list and the whole bean before notifyDataSetChanged, so a
            // single redraw uses both.
            this.activity.signAdapter.setSignInfo(tvDetailSignBean);
            this.activity.signAdapter.notifyDataSetChanged();
        } else {
            this.activity.rv_sign.setVisibility(View.GONE);
        }
        return false;
    }
}
