/*
 * Declares a suspending-style lookup of a cached value by string key.
 */
package com.ixrevan.sns.internal.features.data.repository.cache;

import kotlin.coroutines.Continuation;

public interface ResponseCache {
    Object getCached(String key, Continuation continuation);
}
