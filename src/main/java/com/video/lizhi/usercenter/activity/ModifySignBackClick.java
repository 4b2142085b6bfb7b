/*
 * Click handler that finishes UserModifySignActivity, leaving the signature screen without sending
 * anything.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

class ModifySignBackClick implements View.OnClickListener{
    final UserModifySignActivity activity;
    ModifySignBackClick(UserModifySignActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
