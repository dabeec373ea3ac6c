package com.ixrevan.fisherman.impl.fingerprint;

/**
 * The continuation parameter makes fetch a suspending call, so callers need a coroutine.
 */
public interface FingerprintSource {
    Object fetch(String input, kotlin.coroutines.d continuation);
}
