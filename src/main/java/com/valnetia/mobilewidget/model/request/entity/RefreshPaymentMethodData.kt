/*
 * Serializable payload pairing a quote id and a request id with optional payment and payout
 * methods, both null by default.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class RefreshPaymentMethodData(
    val quoteId: String,
    val requestId: String,
    val paymentMethod: String? = null,
    val payoutMethod: String? = null
)
