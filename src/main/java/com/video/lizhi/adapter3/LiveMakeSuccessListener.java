/*
 * When LiveMakeUtils reports success, makes the owning PlayToolAdapter reread the stored make ids
 * and rebind, then sends event 6231.
 */
package com.video.lizhi.adapter3;

import com.nextjoy.library.core.event.EventManager;
import com.video.lizhi.utils.LiveMakeUtils;

class LiveMakeSuccessListener implements LiveMakeUtils.LiveMackCall {
    final LiveMakeClickListener outer;

    LiveMakeSuccessListener(LiveMakeClickListener liveMack) {
        outer = liveMack;
    }

    public void succeed() {
        // outer.outer reaches the PlayToolAdapter through the click listener that created this
        // object.
        outer.outer.refreshMakeIds();
        EventManager.getInstance().sendEvent(6231, 0, 0, null);
    }
}
