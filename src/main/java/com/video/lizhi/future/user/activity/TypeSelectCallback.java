/*
 * Copies the type picked in TypeSelectAdapter into ForumEarnestlyActivity's et_type field, writing
 * an empty string when the pick is null or empty.
 */
package com.video.lizhi.future.user.activity;

import android.text.TextUtils;

import com.video.lizhi.adapter2.TypeSelectAdapter;

class TypeSelectCallback extends TypeSelectAdapter.OnTypeSelectedListener {
    final ForumEarnestlyActivity activity;

    TypeSelectCallback(ForumEarnestlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(String item) {
        if (TextUtils.isEmpty(item)) {
            activity.et_type.setText("");
        } else {
            activity.et_type.setText(item);
        }
    }
}
