package com.valnetia.mobilewidget.model.response

/**
 * Elements of wallets are typed Any, so callers must check their types.
 */
@Suppress("ConstructorParameterNaming")
data class Request2(
    val requestId: String,
    val email: String?,
    val status: String?,
    val invoiceId: String?,
    val quoteId: String?,
    val themeId: String?,
    val translationResource: String,
    val locale: String,
    val wallets: List<Any>,
    val productId: String,
    val parameters: RequestParameters,
    val oneTimeToken: String?,
    val paymentMethod: String?,
    val payoutMethod: String?,
    val flowType: OperationType,
    val cryptoPaymentMethod: String?,
    val isPromoCodesEnabled: Boolean
) {
    /**
     * Returns true only for SELL_CRYPTO; every other flowType returns false.
     */
    fun isSellCrypto(): Boolean = flowType == OperationType.SELL_CRYPTO
}
