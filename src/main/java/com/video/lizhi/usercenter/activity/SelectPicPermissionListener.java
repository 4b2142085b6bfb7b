/*
 * Permission callback for choosing a picture: once granted it opens the activity's
 * picture-selection popup, and a denial does nothing.
 */
package com.video.lizhi.usercenter.activity;

import com.video.lizhi.utils.permission.OnPermissionListener;

class SelectPicPermissionListener implements OnPermissionListener{
    final UserSettingActivity activity;
    SelectPicPermissionListener(UserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showSelectPicPop();
    }

    @Override
    public void onDenied() {

    }
}
