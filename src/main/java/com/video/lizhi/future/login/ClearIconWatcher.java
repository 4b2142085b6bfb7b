/*
 * Shows LoginActivity's iv_x_1 view while the watched text is non-empty and hides it with GONE
 * when it is empty, checking again on every text change.
 */
package com.video.lizhi.future.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ClearIconWatcher implements TextWatcher {
    final LoginActivity loginActivity;

    ClearIconWatcher(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // TextUtils.isEmpty treats both null and zero length as empty, so clearing the field hides
        // the view.
        if (!TextUtils.isEmpty(charSequence)) {
            loginActivity.iv_x_1.setVisibility(View.VISIBLE);
        } else {
            loginActivity.iv_x_1.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
