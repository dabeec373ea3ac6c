/*
 * Holds base and extra verification results. Pending is judged from the extra status alone,
 * ignoring case and surrounding whitespace.
 */
package com.valnetia.mobilewidget.model.response

data class Verification(
    val base: VerificationStatus,
    val extra: VerificationStatus,
) {
    fun isPending() = extra.status.trim().lowercase() == "pending"
}
