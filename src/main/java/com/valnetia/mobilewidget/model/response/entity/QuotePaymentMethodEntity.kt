/*
 * Holds one payment method's quote decoded from JSON, pairing the from, to and optional receive
 * amounts and equivalents with fees, which may also be given in crypto.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The expiration value also decodes from an "expiresAt" key.
 */
@Keep
@Serializable
data class QuotePaymentMethodEntity(
    val id: String,
    val amountTo: PaymentMethodAmountEntity,
    val amountFrom: PaymentMethodAmountEntity,
    val amountReceive: PaymentMethodAmountEntity?,
    val amountToEquivalent: PaymentMethodAmountEntity?,
    val amountFromEquivalent: PaymentMethodAmountEntity?,
    val fees: QuoteFeesEntity,
    val feesInCrypto: QuoteFeesEntity?,
    @JsonNames("expiresAt") val expiration: String,
)
