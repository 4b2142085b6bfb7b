package com.nextjoy.library.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display. Unless a method says otherwise, a time is epoch seconds (as a number
 * or a decimal string; an empty string gives "") and a duration is a number of seconds.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static boolean blank(String seconds) {
        return TextUtils.isEmpty(seconds) || "null".equals(seconds);
    }

    // ---- dates ----

    /**
     * "yyyy-MM-dd", e.g. 1700000000 gives "2023-11-14" (in UTC+8).
     */
    public static String formatDate(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000L);
    }

    public static String formatDate(String seconds) {
        return blank(seconds) ? "" : formatDate(Long.parseLong(seconds.trim()));
    }

    /**
     * The day as "yyyyMMdd": equal for two times of the same day (used as a once-a-day key and to
     * group lists by day).
     */
    public static String formatDay(long seconds) {
        return format("yyyyMMdd", seconds * 1000L);
    }

    public static String formatDay(String seconds) {
        return blank(seconds) ? "" : formatDay(Long.parseLong(seconds.trim()));
    }

    /**
     * Short date "MM-dd".
     */
    public static String formatTime(long seconds) {
        return format("MM-dd", seconds * 1000L);
    }

    public static String formatTime(String seconds) {
        return blank(seconds) ? "" : formatTime(Long.parseLong(seconds.trim()));
    }

    /**
     * Release date "yyyy-MM-dd".
     */
    public static String formatOnlineTime(long seconds) {
        return formatDate(seconds);
    }

    /**
     * The issue of a variety show, named by its date: "yyyyMMdd".
     */
    public static String formatIssueDate(long seconds) {
        return formatDay(seconds);
    }

    /**
     * Date and time "yyyy-MM-dd HH:mm".
     */
    public static String formatRecordTime(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    public static String formatRecordTime(String seconds) {
        return blank(seconds) ? "" : formatRecordTime(Long.parseLong(seconds.trim()));
    }

    public static String formatInviteTime(long seconds) {
        return formatRecordTime(seconds);
    }

    /**
     * The day relative to today: "今天", "昨天", "前天", otherwise "yyyy-MM-dd".
     */
    public static String formatFriendlyTime(String seconds) {
        if (blank(seconds)) {
            return "";
        }
        long millis = Long.parseLong(seconds.trim()) * 1000L;
        int days = daysBefore(millis, System.currentTimeMillis());
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * Time relative to now, for a time in milliseconds: "刚刚" under a minute (or in the future),
     * "N分钟前" under an hour, "N小时前" the same day, "昨天", then "yyyy-MM-dd".
     */
    public static String formatTime(Context context, long millis) {
        long now = System.currentTimeMillis();
        long diff = (now - millis) / 1000L;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 3600) {
            return diff / 60 + "分钟前";
        }
        int days = daysBefore(millis, now);
        if (days == 0) {
            return diff / 3600 + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * {@link #formatTime(Context, long)} for a time in seconds.
     */
    public static String getRelativeTime(Context context, long seconds) {
        return formatTime(context, seconds * 1000L);
    }

    private static int daysBefore(long millis, long now) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        startOfDay(then);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        startOfDay(today);
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / 86400000d);
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    // ---- durations ----

    /**
     * "mm:ss", or "HH:mm:ss" from one hour on; e.g. 75 gives "01:15", 3725 gives "01:02:05".
     * A negative value counts as 0.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatPlayProgress(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatSeconds(long seconds) {
        return formatDuration(seconds);
    }
}
