/*
 * Logs each date the picker changes to as year-month-day.
 */
package com.video.lizhi.usercenter.activity;

import android.widget.DatePicker;

import com.nextjoy.library.log.AppLogger;

class DatePickerLogListener implements DatePicker.OnDateChangedListener {
    final UserSettingActivity activity;

    DatePickerLogListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so picking March logs a month of 2.
        AppLogger.d(year + "-" + monthOfYear + "-" + dayOfMonth);
    }
}
