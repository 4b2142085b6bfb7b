/*
 * Keeps the report form's submit button and character counter in step with the text. Non-empty
 * text enables the button with the blue background and shows the length out of 400. Empty text
 * disables it with the grey background and shows 0/400.
 */
package com.video.lizhi.future.video.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.video.lizhi.R;

class ReportTextWatcher implements TextWatcher {
    final ReportActivity activity;

    ReportTextWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            activity.commit.setBackgroundResource(R.drawable.shape_report_commit_blue);
            // The counter only displays the current length, e.g. 25 characters shows "25/400";
            // nothing here cuts the text at 400.
            activity.editcount.setText(s.length() + "/400");
            activity.commit.setEnabled(true);
        } else {
            activity.commit.setBackgroundResource(R.drawable.shape_report_commit_grey);
            activity.editcount.setText("0/400");
            activity.commit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
