/*
 * Holds a non-null message and code describing a failed quote.
 */
package com.valnetia.mobilewidget.model.response

data class QuoteError(
    val message: String,
    val code: String
)
