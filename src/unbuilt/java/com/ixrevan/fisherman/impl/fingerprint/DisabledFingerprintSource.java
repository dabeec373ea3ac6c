package com.ixrevan.fisherman.impl.fingerprint;

import com.ixrevan.fisherman.exception.FishermanDisabledException;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Ignores its input and always returns a failed Result holding FishermanDisabledException. It
 * never throws.
 */
public final class DisabledFingerprintSource implements FingerprintSource {
    @Override
    public Object fetch(String input, kotlin.coroutines.d continuation) {
        Result.Companion companion = Result.Companion;
        return Result.constructor_impl(ResultKt.createFailure(new FishermanDisabledException()));
    }
}
