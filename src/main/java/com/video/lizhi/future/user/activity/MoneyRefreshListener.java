/*
 * Pull-to-refresh handler for the money list of WelfareEarningsListActivity. It allows the pull
 * only when wrlMoneyLst cannot be pulled down any further. On refresh it resets moneyPager to 1
 * and requests bill type "2", with the reply going to moneyCallback.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.utils.logic.UserManager;

class MoneyRefreshListener implements PtrHandler {
    final WelfareEarningsListActivity activity;

    MoneyRefreshListener(WelfareEarningsListActivity welfareEarningsListActivity) {
        this.activity = welfareEarningsListActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, this.activity.wrlMoneyLst, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // moneyPager is set to 1 before the request, so it already reads 1 when moneyCallback runs
        // for this reply.
        this.activity.moneyPager = 1;
        API_User.ins().getUserBill("WelfareEarningsListActivity", UserManager.ins().getUid(), "2", this.activity.moneyPager, this.activity.moneyCallback);
    }
}
