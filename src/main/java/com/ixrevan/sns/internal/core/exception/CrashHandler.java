/*
 * Suspend-style contract for reporting a thread's uncaught throwable together with a description.
 */
package com.ixrevan.sns.internal.core.exception;

import kotlin.coroutines.Continuation;

public interface CrashHandler {
    Object handle(Thread thread, Throwable throwable, String description, Continuation continuation);
}
