/*
 * After a reservation succeeds, reloads the reserved ids, stored as a JSON string list under
 * MAKE_LIVE, into the adapter reached through the click listener, then redraws every item.
 */
package com.video.lizhi.adapter3;

import com.video.lizhi.utils.GsonUtils;
import com.video.lizhi.utils.LiveMakeUtils;
import com.video.lizhi.utils.PreferenceHelper;

class LiveMakeCallback implements LiveMakeUtils.LiveMackCall {
    final ThemeStyleClickListener clickListener;

    LiveMakeCallback(ThemeStyleClickListener _clickListener) {
        clickListener = _clickListener;
    }

    @Override
    public void succeed() {
        String mark = PreferenceHelper.ins().getStringShareData("MAKE_LIVE", "");//注意key
        // An existing list is cleared and refilled in place so that any other holder of the same
        // list sees the update. A null list is replaced outright.
        if (clickListener.adapter.subscribedIds != null) {
            clickListener.adapter.subscribedIds.clear();
            clickListener.adapter.subscribedIds.addAll(GsonUtils.jsonToList(mark, String.class));
        } else {
            clickListener.adapter.subscribedIds = GsonUtils.jsonToList(mark, String.class);
        }
        clickListener.adapter.notifyDataSetChanged();
    }
}
