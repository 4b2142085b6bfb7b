/*
 * Load-more handler for DispositRecordActivity that increments pager and requests that page of the
 * order list, with an empty first argument and the activity's stringResponseCallback.
 */
package com.video.lizhi.future.user.activity;

import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.video.lizhi.server.api.API_User;

class DispositRecordLoadMoreListener implements LoadMoreHandler {
    final DispositRecordActivity activity;

    DispositRecordLoadMoreListener(DispositRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Incremented before the request so it asks for the next page; from 1 it sends 2.
        activity.pager++;
        API_User.ins().getOrderlist("", activity.pager, activity.stringResponseCallback);
    }
}
