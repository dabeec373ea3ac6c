/*
 * Holds one decoded payout-sell entry, grouping service, amount, crypto and payment-detail
 * entities with optional status flags and fallback settings, and carries no logic of its own.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
internal data class PayoutSellEntity(
    val type: String,
    val service: ServiceEntity,
    val account: String?,
    val amount: AmountEntity,
    @JsonNames("is_refused")
    val isRefused: Boolean?,
    @JsonNames("is_error")
    val isError: Boolean?,
    @JsonNames("can_checkout")
    val canCheckout: Boolean?,
    val details: List<PaymentDetailsEntity>?,
    val crypto: CryptoEntity?,
    @JsonNames("auto_fallback_timer_value")
    val apmFallbackSeconds: Int?,
    @JsonNames("fallback_available")
    val fallbackAvailable: Boolean?,
    @JsonNames("flow_type")
    val flowType: String?,
    val binanceDetails: BinanceEntity?,
    @JsonNames("status")
    val status: String?,
)
