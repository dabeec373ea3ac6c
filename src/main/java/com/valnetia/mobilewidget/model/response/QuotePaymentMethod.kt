/*
 * Gives one payment method's amounts, fees and expiry within a quote, and formats its total fee as
 * text.
 */
package com.valnetia.mobilewidget.model.response

import org.threeten.bp.ZonedDateTime

data class QuotePaymentMethod(
    /**
     * Payment method
     */
    val paymentMethod: String,

    val amountTo: PaymentMethodAmount,

    val amountFrom: PaymentMethodAmount,

    val amountReceive: PaymentMethodAmount?,

    val amountToEquivalent: PaymentMethodAmount?,

    val amountFromEquivalent: PaymentMethodAmount?,

    val fees: QuoteFees,

    /**
     * In crypto fees, may be null
     */
    val feesInCrypto: QuoteFees?,

    val expiration: ZonedDateTime
) {
    /**
     * Uses the crypto fee total when present, else the regular total; for example, amount "0.001"
     * with code "ETH" gives "0.001 ETH".
     */
    fun formatFee(): String {
        val feeAmount = feesInCrypto?.totalFee ?: fees.totalFee
        return "${feeAmount.amount} ${feeAmount.currencyCode}"
    }
}
