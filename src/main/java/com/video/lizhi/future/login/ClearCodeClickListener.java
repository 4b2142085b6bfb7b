/*
 * Clears the verification-code input of the given LoginActivity when clicked, and hides its second
 * clear icon, by writing to the activity's fields directly.
 */
package com.video.lizhi.future.login;

import android.view.View;

class ClearCodeClickListener implements View.OnClickListener {
            final LoginActivity activity;
            ClearCodeClickListener(LoginActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                activity.et_verification.setText("");
                activity.iv_x_2.setVisibility(View.GONE);
            }
        }
