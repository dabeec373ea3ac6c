/*
 * Wraps a QuoteValidationError found under the JSON key "response".
 */
package com.valnetia.mobilewidget.api.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QuoteValidationErrorResponse(
    val response: QuoteValidationError
)
