package com.ixrevan.fisherman.impl.repository;

import com.ixrevan.fisherman.impl.fingerprint.ZalmeZaResult;

import kotlin.coroutines.Continuation;

// Suspend functions: each takes the caller's continuation as its last argument.
public interface FingerprintRepository {

    /**
     * The Object return is either the result or Kotlin's suspension marker, as for every suspend
     * function.
     */
    Object saveFingerprint(ZalmeZaResult zalmeZaResult, Continuation continuation);

    Object reportError(String message, Throwable error, Continuation continuation);

    Object loadFingerprint(Continuation continuation);
}
