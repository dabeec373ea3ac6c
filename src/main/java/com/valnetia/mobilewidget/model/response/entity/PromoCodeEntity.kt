/*
 * Holds a decoded promo code result, with the code read from "code" or "promoCode"; both fields
 * are nullable.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class PromoCodeEntity(
    @JsonNames("code")
    val promoCode: String?,
    val error: PromoCodeErrorEntity?
)
