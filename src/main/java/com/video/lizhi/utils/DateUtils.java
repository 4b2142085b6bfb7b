package com.video.lizhi.utils;

import com.nextjoy.library.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /** "yyyy-M-d" (month and day with or without a leading zero) to epoch milliseconds; 0 if unreadable. */
    public static long dateToMill(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Epoch seconds to "yyyy-MM-dd". */
    public static String formatDate(long seconds) {
        return TimeUtil.formatDate(seconds);
    }
}
