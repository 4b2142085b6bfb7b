/*
 * Click handler that finishes UserModifyAddressActivity, closing the address screen; nothing is
 * saved or sent.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

class ModifyAddressBackClick implements View.OnClickListener{
    final UserModifyAddressActivity activity;
    ModifyAddressBackClick(UserModifyAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
