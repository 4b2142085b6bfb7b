/*
 * Turns the photo-source popup's choice into an ImagePickerManager call: index 0 opens the camera
 * and index 1 opens the gallery. Any other index does nothing.
 */
package com.video.lizhi.usercenter.activity;

import com.video.lizhi.utils.logic.ImagePickerManager;
import com.video.lizhi.utils.views.SelectPicPop;

class AvatarSourceListener implements SelectPicPop.ISelectPicListener {
    final UserSettingActivity activity;

    AvatarSourceListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {
        if (index == 0) {
            ImagePickerManager.ins().takePhoto(activity, true);
        } else if (index == 1) {
            ImagePickerManager.ins().pickPhoto(activity, true);
        }
    }
}
