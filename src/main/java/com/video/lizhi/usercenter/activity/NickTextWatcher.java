/*
 * Gives live feedback on the nickname input: on each change it shows or hides v_delect, updates
 * the length counter against a limit of 7, and turns the text red past that limit, otherwise black
 * or white to suit dark mode.
 */
package com.video.lizhi.usercenter.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.video.lizhi.AppUtils;

class NickTextWatcher implements TextWatcher{
    final UserModifyNickActivity activity;
    NickTextWatcher(UserModifyNickActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(TextUtils.isEmpty(s)){
            activity.v_delect.setVisibility(View.GONE);
            activity.tv_name_number.setText("0/7");
        }else{
            activity.v_delect.setVisibility(View.VISIBLE);
            // Length counts UTF-16 chars, e.g. nine chars show "9/7" and trip the red colour
            // below.
            activity.tv_name_number.setText(s.length()+"/7");
            if (s.length()>7){
                activity.modify_edit.setTextColor(Color.parseColor("#FC0D0D"));
            }else {
                if (AppUtils.isDarkMode(activity)){
                    activity.modify_edit.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    activity.modify_edit.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
