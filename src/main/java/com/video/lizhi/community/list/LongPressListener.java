/*
 * A long press sets AppUtils.playCount to 1 and returns false, so the long press is not reported
 * as consumed.
 */
package com.video.lizhi.community.list;

import android.view.View;

import com.video.lizhi.AppUtils;

class LongPressListener implements View.OnLongClickListener {
    final UserCenterFragment owner;

    LongPressListener(UserCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        AppUtils.playCount = 1;
        return false;
    }
}
