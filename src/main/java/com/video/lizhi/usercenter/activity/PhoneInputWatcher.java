/*
 * Watches the phone input field and recolours the finish button as the text changes; only
 * onTextChanged does any work.
 */
package com.video.lizhi.usercenter.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PhoneInputWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    PhoneInputWatcher(BindPhoneActivity bindPhoneActivity) {
        activity = bindPhoneActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Five or more characters give the active colour and anything shorter, including empty,
        // gives the grey one; e.g. 5 characters is active, 4 is not. Only the colour changes here,
        // not the enabled state.
        if (!TextUtils.isEmpty(s) && s.length() > 4) {
            activity.btn_finish.setBackgroundColor(Color.parseColor("#F1303C"));
        } else {
            activity.btn_finish.setBackgroundColor(Color.parseColor("#cccccc"));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
