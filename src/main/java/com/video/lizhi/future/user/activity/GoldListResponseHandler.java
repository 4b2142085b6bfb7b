/*
 * Handles a gold bill page for WelfareEarningsListActivity. The pull-to-refresh is ended on every
 * response. On failure, load-more is closed and the empty view may be shown. On success, the
 * response is parsed into WelfareEarningsListInfo with Gson, the exchange rate, money and gold
 * labels are filled, and the page is merged into goldList. goldPager must still hold the requested
 * page number when the reply arrives, as GoldRefreshListener sets it to 1 before asking for the
 * first page.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.WelfareEarningsInfo;
import com.video.lizhi.server.entry.WelfareEarningsListInfo;

import java.util.ArrayList;

class GoldListResponseHandler extends HttpCallback {
    final WelfareEarningsListActivity activity;

    GoldListResponseHandler(WelfareEarningsListActivity welfareEarningsListActivity) {
        this.activity = welfareEarningsListActivity;
    }

    @Override
    public boolean onStringResponse(String result, int returnCode, String errMsg, int id, boolean isCache) {
        this.activity.refresh_layout_gold.refreshComplete();
        // An empty body or any code other than 200 counts as failure, and rows already in goldList
        // are kept as they are.
        if (TextUtils.isEmpty(result) || returnCode != 200) {
            this.activity.load_more_gold.loadMoreFinish(false, false);
            // The empty view is shown only when nothing is loaded and showType is 1.
            if (this.activity.goldList.size() == 0 && this.activity.showType == 1) {
                this.activity.data_null.setVisibility(View.VISIBLE);
            }
        } else {
            WelfareEarningsListInfo info = new Gson().fromJson(result, WelfareEarningsListInfo.class);
            ArrayList<WelfareEarningsInfo> list = info.getList();
            this.activity.tv_huilv.setText(info.getExchange_rate());
            this.activity.tv_money.setText(info.getMoney());
            this.activity.tv_gold.setText(info.getGold());
            // This branch runs only when the reply has no rows and nothing is shown yet. An empty
            // reply while goldList already has rows falls to the else branch instead.
            if ((list == null || list.size() == 0) && this.activity.goldList.size() == 0) {
                if (this.activity.showType == 1) {
                    this.activity.data_null.setVisibility(View.VISIBLE);
                }
                this.activity.load_more_gold.loadMoreFinish(false, false);
            } else {
                if (this.activity.showType == 1) {
                    // Example: goldPager 1, an empty list and 5 old rows reach this point; the
                    // empty view is made visible, and the old rows are cleared just below.
                    this.activity.data_null.setVisibility(this.activity.goldPager == 1 && (list == null || list.size() == 0) ? View.VISIBLE : View.GONE);
                }
                if (this.activity.goldPager == 1) {
                    this.activity.goldList.clear();
                }
                if (list != null) {
                    this.activity.goldList.addAll(list);
                }
                // A page with fewer than 6 rows is treated as the last page. For example, 4 rows
                // close load-more, while 6 or more keep it open.
                if (list == null || list.size() < 6) {
                    this.activity.load_more_gold.loadMoreFinish(false, false);
                } else {
                    this.activity.load_more_gold.loadMoreFinish(true, true);
                }
                this.activity.goldAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}
