package com.nextjoy.library.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers: counts for display and the clipboard.
 */
public final class TextFormatUtil {
    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static final String MOBILE_REGEX = "^1[3-9]\\d{9}$";

    private TextFormatUtil() {
    }

    /**
     * A count for display: below 10000 as it is, then in 万 with one decimal (12345 gives
     * "1.2万", 20000 gives "2万"), from 100000000 in 亿 the same way.
     */
    public static String formatCount(long count) {
        if (count < 10000L) {
            return String.valueOf(count);
        }
        if (count < 100000000L) {
            return oneDecimal(count, 10000L) + "万";
        }
        return oneDecimal(count, 100000000L) + "亿";
    }

    /**
     * {@link #formatCount(long)} for a decimal string; an empty or non-numeric string is shown as
     * it is.
     */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            return formatCount(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    private static String oneDecimal(long count, long unit) {
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Puts the text on the clipboard as plain text.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
