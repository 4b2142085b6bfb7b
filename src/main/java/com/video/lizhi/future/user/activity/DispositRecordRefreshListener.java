/*
 * Pull-to-refresh handler for DispositRecordActivity. A refresh is allowed only when
 * wrl_record_list can be pulled down, and starting one resets pager to 1 and requests the first
 * page of the order list.
 */
package com.video.lizhi.future.user.activity;

import android.view.View;

import com.nextjoy.library.widget.refresh.PtrDefaultHandler;
import com.nextjoy.library.widget.refresh.PtrFrameLayout;
import com.nextjoy.library.widget.refresh.PtrHandler;
import com.video.lizhi.server.api.API_User;

class DispositRecordRefreshListener implements PtrHandler {
    final DispositRecordActivity activity;

    DispositRecordRefreshListener(DispositRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses wrl_record_list rather than the content view the frame passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.wrl_record_list, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.pager = 1;
        API_User.ins().getOrderlist("", activity.pager, activity.stringResponseCallback);
    }
}
