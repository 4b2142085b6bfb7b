/*
 * Parses a FriendListInfo JSON reply for FriendContributionActivity. The title block fills four
 * summary text views, and the rows go into dates, replacing them on page 1 and appending
 * otherwise. The no-data view, load-more footer and adapter are then updated. errCode is not
 * checked: any non-empty data is parsed.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.nextjoy.library.net.HttpCallback;
import com.video.lizhi.server.entry.FriendListInfo;

import java.util.ArrayList;

class FriendContributionCallback extends HttpCallback {
    final FriendContributionActivity activity;

    FriendContributionCallback(FriendContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onStringResponse(String data, int errCode, String msg, int count, boolean IsCacheData) {
        // This call runs on every reply, before any parsing.
        activity.refresh_layout.j();
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            FriendListInfo fc = gson.fromJson(data, FriendListInfo.class);
            ArrayList<FriendListInfo.List> list = fc.getList();
            FriendListInfo.Title title = fc.getTitle();
            // The title object is used without a null check, so the reply must carry one.
            activity.tv_jilei.setText(title.getCumulative());
            activity.tv_huoyue.setText(title.getActive());
            activity.tv_yuji.setText(title.getExpect());
            activity.tv_shiji.setText(title.getActual());

            // This check runs before the page-1 clear below, so on page 1 the old rows are
            // treated as already cleared.
            if (list.size() == 0 && (activity.page == 1 || activity.dates.size() == 0)) {
                activity.data_null.setVisibility(View.VISIBLE);
                activity.load_more.loadMoreFinish(false, false);
            } else {
                activity.data_null.setVisibility(View.GONE);
            }

            if (activity.page == 1) {
                activity.dates.clear();
            }

            activity.dates.addAll(list);

            // Paging follows this page's size: 5 rows give (false, false), 6 or more give (true,
            // true). An empty page passes through both this branch and the one above, so
            // loadMoreFinish(false, false) is called twice.
            if (list.size() < 6) {
                activity.load_more.loadMoreFinish(false, false);
            } else {
                activity.load_more.loadMoreFinish(true, true);
            }
            activity.welffareListAdapter.notifyDataSetChanged();
        } else {
            // Empty data keeps any rows already shown and shows the no-data view only when none
            // exist.
            activity.load_more.loadMoreFinish(false, false);
            if (activity.dates.size() == 0) {
                activity.data_null.setVisibility(View.VISIBLE);
            } else {
                activity.data_null.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
