/*
 * Parses a WelfareRecordInfo JSON reply for DispositRecordActivity. The info text goes to
 * tv_title_money, page 1 replaces datas while later pages append, and the no-data view, load-more
 * footer and adapter follow from the result.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.WelfareRecordInfo;

import java.util.ArrayList;

class DispositRecordCallback extends HttpCallback {
    final DispositRecordActivity activity;

    DispositRecordCallback(DispositRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errCode, String msg, int count, boolean IsCacheData) {
        // This call runs first on every reply, whether or not it succeeded.
        activity.refresh_layout.j();
        if (!TextUtils.isEmpty(data) && errCode == 200) {
            Gson gson = new Gson();
            WelfareRecordInfo findInfo = gson.fromJson(data, WelfareRecordInfo.class);
            String Info = findInfo.getInfo();
            ArrayList<WelfareRecordInfo.List> list = findInfo.getList();
            activity.tv_title_money.setText(Info);
            if (activity.pager == 1) {
                activity.datas.clear();
            }
            activity.datas.addAll(list);
            if (activity.datas.size() > 0) {
                activity.data_null.setVisibility(View.GONE);
            } else {
                activity.data_null.setVisibility(View.VISIBLE);
            }

            // Paging follows this page's size, not the total: a page of 7 rows passes (false,
            // false) to loadMoreFinish, a page of 10 or more passes (true, true).
            if (list.size() < 10) {
                activity.load_more.loadMoreFinish(false, false);
            } else {
                activity.load_more.loadMoreFinish(true, true);
            }
            activity.withdrawDepositAdapter.notifyDataSetChanged();
        } else {
            // On empty data or a non-200 code, rows already loaded stay on screen; the no-data
            // view appears only when none were loaded.
            activity.load_more.loadMoreFinish(false, false);
            if (activity.datas.size() == 0) {
                activity.data_null.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
