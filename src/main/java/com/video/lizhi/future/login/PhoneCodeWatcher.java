/*
 * Enables PhoneCodeActivity's btn_finish with the login_go1 background whenever the watched text
 * is non-empty, and disables it with login_go when the text is cleared.
 */
package com.video.lizhi.future.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.video.lizhi.R;

class PhoneCodeWatcher implements TextWatcher {
    final PhoneCodeActivity phoneCodeActivity;

    PhoneCodeWatcher(PhoneCodeActivity activity) {
        phoneCodeActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A single character is enough to enable the button; unlike LoginButtonWatcher, no length
        // is checked. login_go1 is also the drawable PhoneCodeLoginHandler passes to stopAnim.
        if (!TextUtils.isEmpty(s)) {
            phoneCodeActivity.btn_finish.setEnabled(true);
            phoneCodeActivity.btn_finish.setBackgroundResource(R.drawable.login_go1);
        } else {
            phoneCodeActivity.btn_finish.setEnabled(false);
            phoneCodeActivity.btn_finish.setBackgroundResource(R.drawable.login_go);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
