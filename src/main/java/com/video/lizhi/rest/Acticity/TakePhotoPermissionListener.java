/*
 * Permission callback for the take-photo choice: when granted, it asks ImagePickerManager to take
 * a photo from the web activity with the flag set to true; a denial does nothing.
 */
package com.video.lizhi.rest.Acticity;

import com.video.lizhi.utils.logic.ImagePickerManager;
import com.video.lizhi.utils.permission.OnPermissionListener;

class TakePhotoPermissionListener implements OnPermissionListener {
    final PicSourceSelectListener holder;

    TakePhotoPermissionListener(PicSourceSelectListener picSourceSelectListener) {
        this.holder = picSourceSelectListener;
    }

    @Override
    public void onGranted() {
        ImagePickerManager.ins().takePhoto(this.holder.holder.activity, true);
    }

    @Override
    public void onDenied() {
    }
}
