/*
 * Wraps a decoded SellCryptoEntity; crypto is non-null without a default, so it is required.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PaymentDetailsSellEntity(
    val crypto: SellCryptoEntity
)
