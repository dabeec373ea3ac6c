/*
 * Fetches text from one source entry via TextFetcher and, on success, parses it with
 * RegexMatcher.matchRegex. A failed fetch is returned as is, and any other Outcome throws
 * NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

public final class ConfigLoader {
    // Counter driving the opaque branch checks.
    public static int guardCounter = 1;

    public static Outcome load() {
        Outcome<String, Throwable> outcome = TextFetcher.fetch(kotlin.collections.o.h(ConfigRegistry.SOURCE.entry.text()));
        if (outcome instanceof OutcomeSuccess) {
            int counter = ConfigLoader.guardCounter;
            // The expression equals c + 63; with the initial counter 1 that gives 64, which is
            // even, so the returning branch runs.
            if ((((counter | 0x3f) << 1) - (counter ^ 0x3f)) % 2 != 0) {
                RegexMatcher.matchRegex((String) ((OutcomeSuccess) outcome).value);
                throw null;
            }
            return RegexMatcher.matchRegex((String) ((OutcomeSuccess) outcome).value);
        }
        if (!(outcome instanceof OutcomeFailure)) {
            throw new NoWhenBranchMatchedException();
        }
        int counter = ConfigLoader.guardCounter;
        ConfigLoader.guardCounter = ((((counter | 0x19) << 1) - (counter ^ 0x19)) % 128 + 49) % 128;
        return outcome;
    }
}
