/*
 * Holds an optional message and code describing a promo code failure.
 */
package com.valnetia.mobilewidget.model.response

data class PromoCodeError(
    val message: String?,
    val code: String?
)
