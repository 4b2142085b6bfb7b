/*
 * Watches a text field of LoginActivity and keeps bt_login's background in step with whether the
 * form looks complete. loginType picks the rule: type 1 also toggles the iv_x_2 view and needs at
 * least 4 characters, and any other type needs at least 6. In both cases et_phone must hold
 * exactly 11 characters.
 */
package com.video.lizhi.future.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class LoginButtonWatcher implements TextWatcher {
    final LoginActivity loginActivity;

    LoginButtonWatcher(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (loginActivity.loginType == 1) {
            if (!TextUtils.isEmpty(charSequence)) {
                loginActivity.iv_x_2.setVisibility(View.VISIBLE);
            } else {
                loginActivity.iv_x_2.setVisibility(View.GONE);
            }
            // Example for type 1: input "123" with an 11-character phone gives "#cccccc", while
            // "1234" gives "#557CE7". Only the background changes here; the button's enabled state
            // is not touched.
            if (TextUtils.isEmpty(charSequence) || charSequence.toString().length() < 4
                || TextUtils.isEmpty(loginActivity.et_phone.getText())
                || loginActivity.et_phone.getText().toString().length() != 11) {
                loginActivity.bt_login.setBackgroundColor(Color.parseColor("#cccccc"));
            } else
                loginActivity.bt_login.setBackgroundColor(Color.parseColor("#557CE7"));
        } else {
            if (TextUtils.isEmpty(charSequence) || charSequence.toString().length() < 6
                || TextUtils.isEmpty(loginActivity.et_phone.getText())
                || loginActivity.et_phone.getText().toString().length() != 11) {
                loginActivity.bt_login.setBackgroundColor(Color.parseColor("#cccccc"));
            } else
                loginActivity.bt_login.setBackgroundColor(Color.parseColor("#557CE7"));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
