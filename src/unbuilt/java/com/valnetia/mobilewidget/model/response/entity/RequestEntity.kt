package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keys with a null default may be absent; under default Json settings the other nullable keys must
 * be present, even as null.
 */
@Keep
@Serializable
internal data class RequestEntity(
    val requestId: String,
    val email: String? = null,
    val status: String? = null,
    val invoiceId: String? = null,
    val quoteId: String? = null,
    val themeId: String? = null,
    val translationResource: String,
    val locale: String,
    val productId: String,
    val parameters: RequestParametersEntity,
    val oneTimeToken: String?,
    val paymentMethod: String?,
    val payoutMethod: String?,
    val transactionFlow: String?,
    val cryptoPaymentMethod: String?,
    val isPromoCodesEnabled: Boolean?
)
