/*
 * Describes one side of a transaction, either its payment or its payout: service, amount, optional
 * fiat amount and nullable status flags. Sell details, payout fields and flow type default to null
 * when not given.
 */
package com.valnetia.mobilewidget.model.response

data class Payment(
    val type: String,
    val service: ServiceInfo,
    val account: String?,
    val amount: Amount,
    val fiatAmount: Amount?,
    val isRefused: Boolean?,
    val isError: Boolean?,
    val canCheckout: Boolean?,
    val explorerUrl: String?,
    val walletTag: String?,
    val assetId: String?,
    val sellDetails: PaymentDetailsSell? = null,
    val sellPayoutDetails: List<PaymentDetails>? = null,
    val flowType: String? = null,
    val apmFallbackSeconds: Int?,
    val fallbackAvailable: Boolean,
    val binanceDetails: Binance?,
    val status: String?
)
