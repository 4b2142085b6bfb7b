/*
 * Listens for app events on behalf of a TvFragment, acting only while it is visible. Event 2355
 * restarts the 5 s delay of handler message 401, and event 2374 scrolls the recycler back to
 * column 0. Other events are only logged.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.log.AppLogger;

class MessageEventListener implements EventListener {
    final TvFragment owner;

    MessageEventListener(TvFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int msg, int arg1, int arg2, Object obj) {
        AppLogger.debug("打印讯息--" + msg);
        if (msg == 2355) {
            if (owner.visibleToUser) {
                owner.handler.removeMessages(401);
                owner.handler.sendEmptyMessageDelayed(401, 5000);
            }
        } else if (msg == 2374) {
            if (owner.visibleToUser) {
                owner.scrollToColumn(owner.recyclerView, 0);
            }
        }
    }
}
