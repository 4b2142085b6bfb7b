/*
 * Click handler that empties the signature field modify_sign of UserModifySignActivity; the
 * clicked view is ignored.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

class ClearSignClick implements View.OnClickListener{
    final UserModifySignActivity activity;
    ClearSignClick(UserModifySignActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.modify_sign.setText("");
    }
}
