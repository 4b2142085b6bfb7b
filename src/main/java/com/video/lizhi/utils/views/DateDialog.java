package com.video.lizhi.utils.views;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker dialog (the birthday setting).
 */
public class DateDialog extends DatePickerDialog {

    /** Told the picked date; monthOfYear is 0-based. */
    public interface OnDateSetListener extends DatePickerDialog.OnDateSetListener {
    }

    public DateDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }
}
