/*
 * Wraps a Logger2 with a fixed tag, so callers give only a message and an optional throwable to
 * logError or logInfo.
 */
package com.ixrevan.sns.internal.features.domain.utils;

public final class TaggedLogger {
    public final String tag;

    public final Logger2 logger;

    public TaggedLogger(String str, Logger2 logger2) {
        this.tag = str;
        this.logger = logger2;
    }

    /**
     * Entry point for default arguments. Bit value 2 in the mask marks the throwable as omitted,
     * e.g. logError$default(l, "msg", x, 2, null) logs "msg" with a null throwable.
     */
    public static void logError$default(TaggedLogger taggedLogger, String str, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        taggedLogger.logError(str, th);
    }

    public final void logError(String str, Throwable th) {
        this.logger.error(this.tag, str, th);
    }

    public final void logInfo(String str, Throwable th) {
        this.logger.info(this.tag, str, th);
    }
}
