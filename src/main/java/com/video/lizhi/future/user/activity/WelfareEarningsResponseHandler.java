/*
 * Handles one page of welfare earnings for WelfareEarningsListActivity. It always ends the
 * pull-to-refresh first. On failure it stops paging. On success it writes the exchange rate, money
 * and gold to the header, then replaces moneyList on page 1 or appends to it on later pages, and
 * decides whether more pages may load. The data_null placeholder is touched only when showType is
 * 2.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.WelfareEarningsInfo;
import com.video.lizhi.server.entry.WelfareEarningsListInfo;

import java.util.ArrayList;

class WelfareEarningsResponseHandler extends HttpCallback {
    final WelfareEarningsListActivity activity;

    WelfareEarningsResponseHandler(WelfareEarningsListActivity welfareEarningsListActivity) {
        this.activity = welfareEarningsListActivity;
    }

    @Override
    public boolean onStringResponse(String result, int code, String msg, int requestId, boolean cached) {
        // Runs before any branch, so the refresh spinner stops on both success and failure.
        this.activity.refresh_layout_money.refreshComplete();
        // Failure means an empty body or any code other than 200. Rows already loaded stay as they
        // are.
        if (TextUtils.isEmpty(result) || code != 200) {
            this.activity.load_more_money.loadMoreFinish(false, false);
            // On failure the placeholder is shown only if nothing has been loaded yet.
            if (this.activity.moneyList.size() == 0 && this.activity.showType == 2) {
                this.activity.data_null.setVisibility(View.VISIBLE);
            }
        } else {
            WelfareEarningsListInfo welfareEarningsListInfo = new Gson().fromJson(result, WelfareEarningsListInfo.class);
            ArrayList<WelfareEarningsInfo> list = welfareEarningsListInfo.getList();
            this.activity.tv_huilv.setText(welfareEarningsListInfo.getExchange_rate());
            this.activity.tv_money.setText(welfareEarningsListInfo.getMoney());
            this.activity.tv_gold.setText(welfareEarningsListInfo.getGold());
            // An empty later page after earlier pages skips this branch, so the rows already shown
            // stay and paging ends.
            if ((list == null || list.size() == 0) && this.activity.moneyList.size() == 0) {
                if (this.activity.showType == 2) {
                    this.activity.data_null.setVisibility(View.VISIBLE);
                }
                this.activity.load_more_money.loadMoreFinish(false, false);
            } else {
                if (this.activity.showType == 2) {
                    // The placeholder is visible only for an empty page 1. For example, a refresh
                    // that returns no rows after earlier data shows it, and the clear below then
                    // empties the list.
                    this.activity.data_null.setVisibility((list == null || list.size() == 0) && this.activity.moneyPager == 1 ? View.VISIBLE : View.GONE);
                }
                // Page 1 replaces the rows and later pages append, so a refresh does not duplicate
                // entries.
                if (this.activity.moneyPager == 1) {
                    this.activity.moneyList.clear();
                }
                if (list != null) {
                    this.activity.moneyList.addAll(list);
                }
                // Fewer than 6 rows marks the last page. For example, 4 rows gives
                // loadMoreFinish(false, false), while 6 or more gives (true, true).
                if (list == null || list.size() < 6) {
                    this.activity.load_more_money.loadMoreFinish(false, false);
                } else {
                    this.activity.load_more_money.loadMoreFinish(true, true);
                }
                this.activity.moneyAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}
