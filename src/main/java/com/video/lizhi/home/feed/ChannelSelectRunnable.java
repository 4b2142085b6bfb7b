/*
 * Restores a chosen category and channel in TvLiveFragment2. It highlights selectedIndex in the
 * left list and scrolls to it, stores the two ids, and requests that category's live list, which
 * LiveListResponseHandler applies.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.log.AppLogger;
import com.video.lizhi.server.api.API_Live;

class ChannelSelectRunnable implements Runnable {


    ChannelSelectRunnable(TvLiveFragment2 fragment, String cpId, String rightId) {
        this.fragment = fragment;
        this.cpId = cpId;
        this.rightId = rightId;
    }

    private final TvLiveFragment2 fragment;
    private final String cpId;
    private final String rightId;

    @Override
    public void run() {
        AppLogger.print("devtag", new Object[]{"mycpid=" + cpId + ",rightId=" + rightId + ",position=" + fragment.selectedIndex});
        fragment.leftAdapter.setSelected(fragment.selectedIndex);
        fragment.leftLayoutManager.scrollToPosition(fragment.selectedIndex);
        // The constructor's cpId becomes the category id (parentId), and rightId becomes the
        // channel id (cpId).
        fragment.parentId = cpId;
        fragment.cpId = rightId;
        // Any exception from the request is ignored; the selection made above stays but no list
        // arrives.
        try {
            API_Live.ins().getLiveList("TVLiveFragment", cpId, fragment.liveListHandler);
        } catch (Exception ignore) {
        }
    }
}
