/*
 * Holds the process-wide tag and minimum level that every TaggedLogger reads on each call.
 */
package com.ixrevan.fisherman.impl.log;

public final class LogConfig {
    public static final LogConfig INSTANCE = new LogConfig();
    public static String tag = "Fisherman";
    /**
     * Starts at VERBOSE, and setLevel changes it for all loggers at once.
     */
    public static LogLevel level = LogLevel.VERBOSE;

    public final LogLevel getLevel() {
        return level;
    }

    public final String getTag() {
        return tag;
    }

    public final void setLevel(LogLevel newLevel) {
        level = newLevel;
    }
}
