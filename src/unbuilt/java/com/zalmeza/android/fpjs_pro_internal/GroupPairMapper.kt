/*
 * Builds a StringPair from the first and second capture groups of a regex match, then passes the
 * wrapped outcome through map and convert.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.MatchResult

/**
 * GroupPairMapper creates a StringPair from destructured match groups.
 */
internal object GroupPairMapper : Function1<MatchResult.Destructured, StringPair?> {
    private fun mapGroupsToPair(destructured: MatchResult.Destructured): StringPair? {
        // Indexing groupValues past the number of groups throws, and runCatching captures that
        // instead of letting it escape.
        return runCatching {
            StringPair(
                key = destructured.match.groupValues[1],
                value = destructured.match.groupValues[2],
            )
        }.let(::map).let { convert(it, null) }
    }

    override operator fun invoke(p1: MatchResult.Destructured): StringPair? = mapGroupsToPair(p1)
}
