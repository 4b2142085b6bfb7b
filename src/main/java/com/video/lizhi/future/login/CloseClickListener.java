/*
 * Finishes LoginActivity on click, skipping the call when the activity is already finishing so a
 * repeated tap does nothing.
 */
package com.video.lizhi.future.login;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    CloseClickListener(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!loginActivity.isFinishing()) {
            loginActivity.finish();
        }
    }
}
