/*
 * Click handler that empties the nickname field modify_edit of UserModifyNickActivity; the clicked
 * view is ignored.
 */
package com.video.lizhi.usercenter.activity;

import android.view.View;

class ClearNickClick implements View.OnClickListener{
    final UserModifyNickActivity activity;
    ClearNickClick(UserModifyNickActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.modify_edit.setText("");
    }
}
