/*
 * Routes the choice made in the picture selection popup. Type 0 starts the camera and type 1 opens
 * the photo picker, both through the shared image picker, with the report activity reached through
 * the permission listener. Any other type does nothing.
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.utils.logic.ImagePickerManager;
import com.video.lizhi.utils.views.SelectPicPop;

class PicSelectListener implements SelectPicPop.ISelectPicListener {
    final ReportPermissionListener permissionListener;

    PicSelectListener(ReportPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onSelect(int type) {
        if (type == 0) {
            ImagePickerManager.ins().takePhoto(permissionListener.activity, false);
        } else if (type == 1) {
            ImagePickerManager.ins().pickPhoto(permissionListener.activity, false);
        }
    }
}
