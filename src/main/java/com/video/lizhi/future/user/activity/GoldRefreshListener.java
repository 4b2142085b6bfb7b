/*
 * Pull-to-refresh handler for the gold list of WelfareEarningsListActivity. It allows the pull
 * only when wrlGoldLst cannot be pulled down any further. On refresh it resets goldPager to 1 and
 * requests bill type "1", with the reply going to goldCallback.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.logic.UserManager;

class GoldRefreshListener implements PtrHandler {
    final WelfareEarningsListActivity activity;

    GoldRefreshListener(WelfareEarningsListActivity welfareEarningsListActivity) {
        this.activity = welfareEarningsListActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, this.activity.wrlGoldLst, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // goldPager is reset before the request, so the response handler sees page 1 and replaces
        // the old rows instead of appending to them.
        this.activity.goldPager = 1;
        API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "1", this.activity.goldPager, this.activity.goldCallback);
    }
}
