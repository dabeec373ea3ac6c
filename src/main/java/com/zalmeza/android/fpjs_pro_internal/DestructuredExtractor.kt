/*
 * Turns a regex match into its destructured view of capture groups, so it can be passed wherever a
 * one-argument function is expected.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.text.MatchResult

/**
 * DestructuredExtractor extracts destructured groups from a match result.
 */
internal object DestructuredExtractor : Function1<MatchResult, MatchResult.Destructured> {
    private fun getDestructured(result: MatchResult): MatchResult.Destructured {
        return result.destructured
    }

    override operator fun invoke(p1: MatchResult): MatchResult.Destructured = getDestructured(p1)
}
