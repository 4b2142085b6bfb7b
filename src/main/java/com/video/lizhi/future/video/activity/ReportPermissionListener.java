/*
 * Once permission is granted, opens the picture selection popup anchored to the report activity's
 * decor view and wires its choice to PicSelectListener. A denial does nothing.
 */
package com.video.lizhi.future.video.activity;

import com.video.lizhi.utils.permission.OnPermissionListener;
import com.video.lizhi.utils.views.SelectPicPop;

class ReportPermissionListener implements OnPermissionListener {
    final ReportActivity activity;

    ReportPermissionListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        SelectPicPop selectPicPop = new SelectPicPop(activity);
        // PicSelectListener reaches the activity through this listener's activity field.
        selectPicPop.setSelectPicListener(new PicSelectListener(this));
        selectPicPop.show(activity.getWindow().getDecorView());
    }

    @Override
    public void onDenied() {

    }
}
