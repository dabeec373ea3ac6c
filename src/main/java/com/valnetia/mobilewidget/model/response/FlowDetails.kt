/*
 * Carries a flow's payout strategy and acceptance flag, both nullable, and tests the strategy
 * against one fixed value.
 */
package com.valnetia.mobilewidget.model.response

import java.util.Locale

data class FlowDetails(
    val payoutStrategy: String?,
    val isAcceptanceRequired: Boolean?
) {
    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device locale, e.g.
     * "ZeroHash" gives true; a null strategy gives false.
     */
    fun isZeroHash(): Boolean = payoutStrategy?.lowercase(Locale.ROOT) == ZERO_HASH_STRATEGY

    companion object {
        private const val ZERO_HASH_STRATEGY = "zerohash"
    }
}
