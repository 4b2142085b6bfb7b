/*
 * Empties the phone input of the given LoginActivity when clicked, and hides its first clear icon,
 * by writing to the activity's fields directly.
 */
package com.video.lizhi.future.login;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {
            final LoginActivity activity;
            ClearPhoneClickListener(LoginActivity activity) {
                this.activity = activity;
            }
            @Override
            public void onClick(View v) {
                activity.et_phone.setText("");
                activity.iv_x_1.setVisibility(View.GONE);
            }
        }
