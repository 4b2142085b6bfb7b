/*
 * Gives a live counter for the signature input: empty text hides v_delect and shows "0/30";
 * otherwise v_delect is shown and the counter reads the current length out of 30, e.g. 12 chars
 * give "12/30".
 */
package com.video.lizhi.usercenter.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SignTextWatcher implements TextWatcher{
    final UserModifySignActivity activity;
    SignTextWatcher(UserModifySignActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s)){
            activity.v_delect.setVisibility(View.GONE);
            activity.modify_sign_count.setText("0/30");
        }else{
            activity.v_delect.setVisibility(View.VISIBLE);
            // The counter only displays the length; text longer than 30 is neither cut nor
            // coloured here.
            activity.modify_sign_count.setText(s.toString().length()+"/30");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
