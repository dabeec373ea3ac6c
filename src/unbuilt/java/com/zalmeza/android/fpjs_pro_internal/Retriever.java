/*
 * Turns a key into an OperationResult. It builds a two-item list of a registry entry's name and
 * the key and wraps it with ResultWrapper. On success, it hands the resulting string and the held
 * FileTimestampParser to FileTimestampParser.dispatch. A failure result is returned unchanged, so
 * callers see the wrapper's error rather than a new one.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class Retriever {
    public final com.zalmeza.android.fpjs_pro_internal.FileTimestampParser fileTimestampParser;

    public static int keyCounter;
    public static int idCounter = 1;

    public Retriever(com.zalmeza.android.fpjs_pro_internal.FileTimestampParser timestampParser) {
        this.fileTimestampParser = timestampParser;
    }

    public final OperationResult invokeNamed(String key) {
        int counter = keyCounter;
        idCounter = (((counter | 0x59) << 1) - (counter ^ 0x59)) % 128;
        // The list order is fixed: the registry name comes first, then the caller's key.
        OperationResult<String, Throwable> result = ResultWrapper.wrap(CollectionsKt.listOf(new String[]{com.zalmeza.android.fpjs_pro_internal.ConfigRegistry.keyTable.service.name(),
                key}));
        if (result instanceof SuccessResult) {
            int current = idCounter;
            int step = (current ^ 0x71) + ((current & 0x71) << 1);
            keyCounter = step % 128;
            int parity = step % 2;
            com.zalmeza.android.fpjs_pro_internal.FileTimestampParser timestampParser = this.fileTimestampParser;
            if (parity == 0) {
                Object[] args = {timestampParser, (String) ((SuccessResult) result).value};
                // The four cachedValue reads fill the selector slots around the two constants in
                // the order first, fourth, then third and second.
                int first = LastLocationFetcher.cachedValue();
                int second = LastLocationFetcher.cachedValue();
                int third = LastLocationFetcher.cachedValue();
                return FileTimestampParser.dispatch(args, first, LastLocationFetcher.cachedValue(), 410229080, -410229079, third, second);
            }
            Object[] args = {timestampParser, (String) ((SuccessResult) result).value};
            int first = LastLocationFetcher.cachedValue();
            int second = LastLocationFetcher.cachedValue();
            int third = LastLocationFetcher.cachedValue();
            FileTimestampParser.dispatch(args, first, LastLocationFetcher.cachedValue(), 410229080, -410229079, third, second);
            throw null;
        }
        // Only SuccessResult and FailureResult are expected here. Any other subtype throws
        // NoWhenBranchMatchedException.
        if (!(result instanceof FailureResult)) {
            throw new NoWhenBranchMatchedException();
        }
        idCounter = (keyCounter + 61) % 128;
        return result;
    }
}
