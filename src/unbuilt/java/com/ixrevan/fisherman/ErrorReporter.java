package com.ixrevan.fisherman;

import kotlin.coroutines.d;

/**
 * The continuation parameter makes log a suspending call with an untyped result.
 */
public interface ErrorReporter {
    Object log(String message, Throwable throwable, d continuation);
}
