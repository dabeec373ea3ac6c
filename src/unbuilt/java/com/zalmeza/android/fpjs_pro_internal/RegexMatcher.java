/*
 * Parses text with a pattern taken from ConfigRegistry. The matches pass through kotlin sequence
 * helpers with DestructuredExtractor and then GroupPairMapper, and the resulting kotlin Result, or
 * the caught exception as a failed Result, is converted to an Outcome by ResultMapper.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Regex;

public final class RegexMatcher {
    public static Outcome matchRegex(String text) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(kotlin.sequences.i.Y(kotlin.sequences.i.X(kotlin.sequences.i.W(Regex.a(new Regex(ConfigRegistry.PATTERN.entry.text()),
                    text), DestructuredExtractor.INSTANCE), GroupPairMapper.INSTANCE)));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        return ResultMapper.toResult(result);
    }
}
