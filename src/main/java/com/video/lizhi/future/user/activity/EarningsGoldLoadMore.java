/*
 * When the user scrolls to the end, advances the gold page counter and requests that page of the
 * user's bill with type "1". The response goes to the activity's goldCallback.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.logic.UserManager;

class EarningsGoldLoadMore implements LoadMoreHandler {
    final WelfareEarningsListActivity activity;

    EarningsGoldLoadMore(WelfareEarningsListActivity welfareEarningsListActivity) {
        this.activity = welfareEarningsListActivity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Because the counter is incremented first, the request asks for the next page; a
        // goldPager of 1 becomes 2 and page 2 is fetched.
        this.activity.goldPager++;
        API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "1", this.activity.goldPager, this.activity.goldCallback);
    }
}
