/*
 * Carries a promo code and an error string, either of which may be null.
 */
package com.valnetia.mobilewidget.model.response

data class PromoCode(
    val error: String?,
    val promoCode: String?
)
