/*
 * Enables PhonePwdActivity's btn_finish with the login_go1 background once the watched text is
 * non-empty, and disables it with login_go when the text is empty.
 */
package com.video.lizhi.future.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.video.lizhi.R;

class PhonePwdWatcher implements TextWatcher {
    final PhonePwdActivity phonePwdActivity;

    PhonePwdWatcher(PhonePwdActivity activity) {
        phonePwdActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // There is no length or format check, so one character is enough. PhonePwdLoginHandler
        // puts login_go1 back through stopAnim on failure, matching this enabled look.
        if (!TextUtils.isEmpty(s)) {
            phonePwdActivity.btn_finish.setEnabled(true);
            phonePwdActivity.btn_finish.setBackgroundResource(R.drawable.login_go1);
        } else {
            phonePwdActivity.btn_finish.setEnabled(false);
            phonePwdActivity.btn_finish.setBackgroundResource(R.drawable.login_go);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
