/*
 * Holds the from and to amounts reported for a quote that failed validation.
 */
package com.valnetia.mobilewidget.api.data

import androidx.annotation.Keep
import com.valnetia.mobilewidget.model.response.entity.AmountEntity
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QuoteValidationError(
    val amountFrom: AmountEntity,
    val amountTo: AmountEntity
)
