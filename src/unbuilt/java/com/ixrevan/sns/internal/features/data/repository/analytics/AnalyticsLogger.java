/*
 * Wraps a LogSender and forwards each list given to send, with its Continuation, unchanged,
 * returning whatever the sender returns.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics;

import com.ixrevan.sns.internal.log.cacher.LogSender;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AnalyticsLogger {

    public final LogSender logSender;

    public AnalyticsLogger(LogSender logSender) {
        this.logSender = logSender;
    }

    public final Object send(List list, Continuation continuation) {
        return this.logSender.send(list, continuation);
    }

}
