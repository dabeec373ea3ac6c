/*
 * Reports a crash by having the client build an event from the thread, throwable and description,
 * then handing that event to the log cacher for sending.
 */
package com.ixrevan.sns.internal.core.exception;

import com.ixrevan.sentry.SentryClient;
import com.ixrevan.sentry.SentryEvent;
import com.ixrevan.sns.internal.log.cacher.LogCacher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SentryCrashHandler implements CrashHandler {
    public final SentryClient sentryClient;
    public final LogCacher cacher;

    public SentryCrashHandler(SentryClient sentryClient, LogCacher logCacher) {
        this.sentryClient = sentryClient;
        this.cacher = logCacher;
    }

    @Override
    public Object handle(Thread thread, Throwable throwable, String description, Continuation continuation) {
        SentryEvent event = this.sentryClient.buildEvent(thread, throwable, description);
        // A null event means nothing is sent and the call completes at once.
        if (event == null) {
            return Unit.INSTANCE;
        }
        Object result = this.cacher.send(event, continuation);
        // Returning the suspension marker lets the caller suspend until sending finishes;
        // otherwise completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
