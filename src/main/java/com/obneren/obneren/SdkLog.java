package com.obneren.obneren;

import android.util.Log;

import java.util.Locale;

public abstract class SdkLog {

    static {
        // Queries the verbose log level of the SDK tag; the result is not used.
        Log.isLoggable("obneRenSDK", 2);
    }

    /**
     * Formats a log message with the US locale.
     *
     * @param msg the format string
     * @param data the format arguments
     *
     * @return java.lang.String
     */
    public static String format(final String msg, Object... data) {
        // Locale.US keeps number formatting the same on every device, so 1.5 never becomes "1,5".
        return "" + String.format(Locale.US, msg, data);
    }
}
