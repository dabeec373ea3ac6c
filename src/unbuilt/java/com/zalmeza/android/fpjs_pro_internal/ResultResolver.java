/*
 * Reads an Outcome from a CacheEntryStore under this object's monitor. A success is returned
 * unchanged, while any failure is replaced by ResolveError.Unavailable, dropping the CacheError
 * detail.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

public final class ResultResolver {
    public final CacheEntryStore source;

    public ResultResolver(CacheEntryStore source) {
        this.source = source;
    }

    public final synchronized Outcome resolve() {
        Outcome outcome = source.read();
        if (outcome instanceof OutcomeSuccess) {
            return outcome;
        }
        if (!(outcome instanceof OutcomeFailure)) {
            throw new NoWhenBranchMatchedException();
        }
        // The cast still runs, so a failure whose error is not a CacheError throws
        // ClassCastException.
        CacheError error = (CacheError) ((OutcomeFailure) outcome).error;
        ResolveError.Unavailable unavailable = ResolveError.Unavailable.INSTANCE;
        return new OutcomeFailure<>(unavailable);
    }
}
