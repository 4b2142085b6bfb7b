/*
 * Listens for app-wide events and, for event type 4097 only, asks AppUtils to refresh the user
 * info, with the result reported through the owning fragment's userDataCallback.
 */
package com.video.lizhi.community.list;

import com.nextjoy.library.core.event.EventListener;
import com.video.lizhi.AppUtils;

class AppEventListener implements EventListener {
    final UserCenterFragment owner;

    AppEventListener(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onEvent(int eventtype, int code, int count, Object eventObj) {
        // 4097: user logged in
        if (eventtype == 4097) {
            AppUtils.refreshUserInfo(owner.userDataCallback);
        }
    }
}
