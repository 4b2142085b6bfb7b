/*
 * Click handler that finishes UserModifyNickActivity, leaving the nickname screen without sending
 * anything.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

class ModifyNickBackClick implements View.OnClickListener{
    final UserModifyNickActivity activity;
    ModifyNickBackClick(UserModifyNickActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
