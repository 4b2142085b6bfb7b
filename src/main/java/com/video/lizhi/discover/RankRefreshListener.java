/*
 * Reloads page 1 of one rank list when event 2384 arrives, the code RankFragment.postRefreshEvent
 * sends, but only if the list already holds items. It resets pageNo first so RankResponseHandler
 * replaces the list rather than appending.
 */
package com.video.lizhi.discover;

import com.nextjoy.library.core.event.EventListener;
import com.video.lizhi.server.api.API_Rank;

class RankRefreshListener implements EventListener {
    final RankListFragment fragment;

    RankRefreshListener(RankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int eventCode, int orderId, int requestId, Object content) {
        switch (eventCode) {
            case 2384:
                if (fragment.rankItems != null && fragment.rankItems.size() > 0) {
                    fragment.pageNo = 1;
                    API_Rank.ins().getRunkList(this.fragment.tag, this.fragment.rankKey, this.fragment.pageNo, 20, this.fragment.responseHandler);
                }
                break;
        }
    }
}
