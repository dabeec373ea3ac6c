/*
 * Holds the message and code of a promo code error, each decoded as nullable text.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PromoCodeErrorEntity(
    val message: String?,
    val code: String?
)
