package com.nextjoy.library.util;

/**
 * Switches of the library.
 */
public final class Helper {
    /**
     * When true, play errors are not reported to the server.
     */
    public static volatile boolean reportDisabled = false;

    private Helper() {
    }

    public static boolean isReportDisabled() {
        return reportDisabled;
    }
}
