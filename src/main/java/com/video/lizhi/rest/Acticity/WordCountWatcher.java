/*
 * Keeps a character counter label in step with the watched text, showing the current length over a
 * fixed 300 on each change.
 */
package com.video.lizhi.rest.Acticity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class WordCountWatcher implements TextWatcher {
    final UserServicerActivity activity;

    WordCountWatcher(UserServicerActivity userServicerActivity) {
        this.activity = userServicerActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty or null text shows 0/300, and otherwise the length is used, so 12 characters give
        // 12/300; the 300 is only displayed and is not enforced here.
        if (TextUtils.isEmpty(charSequence)) {
            this.activity.tv_number.setText("0/300");
            return;
        }
        this.activity.tv_number.setText(charSequence.length() + "/300");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
