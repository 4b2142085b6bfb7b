/*
 * Handles the photo-source choice from SelectPicPop: choice 0 requests the activity's permission
 * list and takes a photo once granted, choice 1 opens the gallery picker with isRepetition set,
 * and any other value is ignored.
 */
package com.video.lizhi.rest.Acticity;

import android.content.Intent;
import android.os.Bundle;

import com.video.lizhi.utils.permission.PermissionUtil;
import com.video.lizhi.utils.views.SelectPicPop;

class PicSourceSelectListener implements SelectPicPop.ISelectPicListener {
    final GeneralWebActivity.JsBridge holder;

    PicSourceSelectListener(GeneralWebActivity.JsBridge jsBridge) {
        this.holder = jsBridge;
    }

    @Override
    public void onSelect(int i) {
        if (i == 0) {
            PermissionUtil.requestPermission(this.holder.activity, this.holder.activity.mPermissionList, new TakePhotoPermissionListener(this));
        } else if (i == 1) {
            Intent intent = new Intent(this.holder.activity, PhtotoWingsActivity.class);
            intent.putExtras(new Bundle());
            intent.putExtra("isRepetition", true);
            // setFlags replaces any flags set earlier on this intent instead of adding to them.
            intent.setFlags(268435456);
            this.holder.activity.startActivity(intent);
        }
    }
}
