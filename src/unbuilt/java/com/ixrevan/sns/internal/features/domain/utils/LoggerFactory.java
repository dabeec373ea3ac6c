/*
 * Builds a TaggedLogger that passes the supplied tag along with every call to the given Logger2.
 */
package com.ixrevan.sns.internal.features.domain.utils;

public abstract class LoggerFactory {
    public static final TaggedLogger createLogger(Logger2 logger, String str) {
        return new TaggedLogger(str, logger);
    }
}
