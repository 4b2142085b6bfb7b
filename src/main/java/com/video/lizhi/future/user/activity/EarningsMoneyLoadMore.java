/*
 * When the user scrolls to the end, advances moneyPager and requests that page of the user's bill
 * with type "2". The response goes to the activity's moneyCallback.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.logic.UserManager;

class EarningsMoneyLoadMore implements LoadMoreHandler {
    final WelfareEarningsListActivity activity;

    EarningsMoneyLoadMore(WelfareEarningsListActivity welfareEarningsListActivity) {
        this.activity = welfareEarningsListActivity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Because the counter is incremented first, the request carries the next page; a
        // moneyPager of 1 becomes 2 and page 2 is fetched.
        this.activity.moneyPager++;
        API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "2", this.activity.moneyPager, this.activity.moneyCallback);
    }
}
