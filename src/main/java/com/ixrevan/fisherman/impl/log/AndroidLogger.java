/*
 * Forwards a message, tag and optional throwable to the Android Log call that matches the level.
 */
package com.ixrevan.fisherman.impl.log;

import android.util.Log;

public abstract class AndroidLogger {
    public static final void println(LogLevel logLevel, String tag, String msg, Throwable throwable) {
        switch (logLevel) {
            case VERBOSE:
                Log.v(tag, msg, throwable);
                return;
            case INFO:
                Log.i(tag, msg, throwable);
                return;
            case WARN:
                Log.w(tag, msg, throwable);
                return;
            case ERROR:
                Log.e(tag, msg, throwable);
                return;
            // Any level other than these four, DEBUG included, writes nothing.
            default:
                return;
        }
    }
}
