/*
 * The serializable result of a transaction's risk checks. Every field has a default, so a missing
 * key still parses.
 */
package com.valnetia.mobilewidget.model.response

import kotlinx.serialization.Serializable

/** The risk checks of a transaction: what they found, and whether they hold it (its cool-off). */
@Serializable
data class TransactionChecks(val status: String? = null, val result: Result = Result()) {
    /**
     * This is an exact, case-sensitive match, so "Blocked" or null is not blocked.
     */
    fun isBlocked() = status == "blocked"

    @Serializable
    data class Result(val errors: List<Error>? = null)

    @Serializable
    data class Error(val message: String? = null)
}
