/*
 * Writes log lines under a combined tag after checking the shared LogConfig level, so messages
 * below that level are dropped. Each level method funnels into log. The lazy forms go through
 * logLazy, which builds the message only once the level check passes. The static $default methods
 * follow the Kotlin default-argument convention, where a bitmask marks which parameters the caller
 * left out.
 */
package com.ixrevan.fisherman.impl.log;

import kotlin.jvm.functions.Function0;

public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public final void log(LogLevel logLevel, String message, Throwable throwable) {
        LogConfig logConfig = LogConfig.INSTANCE;
        // Priorities are compared as numbers: a message passes when its priority is at least the
        // configured one, so an equal priority passes.
        if (logLevel.getPriority() < logConfig.getLevel().getPriority()) {
            return;
        }
        // With the default tag and a logger built as new TaggedLogger("Net"), the Android tag
        // becomes "Fisherman::Net".
        AndroidLogger.println(logLevel, logConfig.getTag() + "::" + this.tag, message, throwable);
    }

    public final void debug(String message, Throwable throwable) {
        log(LogLevel.DEBUG, message, throwable);
    }

    public final void debugLazy(Throwable throwable, Function0<String> lazyMessage) {
        logLazy(LogLevel.DEBUG, lazyMessage, throwable);
    }

    public final void error(String message, Throwable throwable) {
        log(LogLevel.ERROR, message, throwable);
    }

    public final void info(String message, Throwable throwable) {
        log(LogLevel.INFO, message, throwable);
    }

    public final void logLazy(LogLevel logLevel, Function0<String> lazyMessage, Throwable throwable) {
        // The check comes before lazyMessage is invoked, so a filtered call never pays for
        // building the string.
        if (logLevel.getPriority() < LogConfig.INSTANCE.getLevel().getPriority()) {
            return;
        }
        // log repeats the check against a freshly read level, so a level raised in between still
        // suppresses the message.
        log(logLevel, lazyMessage.invoke(), throwable);
    }

    public final void verboseLazy(Throwable throwable, Function0<String> lazyMessage) {
        logLazy(LogLevel.VERBOSE, lazyMessage, throwable);
    }

    public final void warn(String message, Throwable throwable) {
        log(LogLevel.WARN, message, throwable);
    }

    // One-argument forms for Kotlin callers, which cannot reach the $default methods below.
    public final void debug(String message) {
        debug(message, null);
    }

    public final void debugLazy(Function0<String> lazyMessage) {
        debugLazy(null, lazyMessage);
    }

    public final void error(String message) {
        error(message, null);
    }

    public final void info(String message) {
        info(message, null);
    }

    public final void verboseLazy(Function0<String> lazyMessage) {
        verboseLazy(null, lazyMessage);
    }

    /**
     * Bit 2 stands for the second parameter, throwable. With i = 2 the throwable is replaced by
     * null, and with i = 0 the passed value is kept; obj is ignored.
     */
    public static void debug$default(TaggedLogger taggedLogger, String message, Throwable throwable, int i, Object obj) {
        if ((i & 2) != 0) {
            throwable = null;
        }
        taggedLogger.debug(message, throwable);
    }

    /**
     * Here throwable is the first parameter, so bit 1 marks it as omitted.
     */
    public static void debugLazy$default(TaggedLogger taggedLogger, Throwable throwable, Function0 lazyMessage, int i, Object obj) {
        if ((i & 1) != 0) {
            throwable = null;
        }
        taggedLogger.debugLazy(throwable, lazyMessage);
    }

    public static void info$default(TaggedLogger taggedLogger, String message, Throwable throwable, int i, Object obj) {
        if ((i & 2) != 0) {
            throwable = null;
        }
        taggedLogger.info(message, throwable);
    }

    public static void verboseLazy$default(TaggedLogger taggedLogger, Throwable throwable, Function0 lazyMessage, int i, Object obj) {
        if ((i & 1) != 0) {
            throwable = null;
        }
        taggedLogger.verboseLazy(throwable, lazyMessage);
    }

    public static void warn$default(TaggedLogger taggedLogger, String message, Throwable throwable, int i, Object obj) {
        if ((i & 2) != 0) {
            throwable = null;
        }
        taggedLogger.warn(message, throwable);
    }
}
