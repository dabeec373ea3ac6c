/*
 * Per-currency code, name, image and whether a destination tag applies.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep

@Keep
data class CurrencyMeta(
    val code: String,
    val name: String,
    val image: String,
    val hasDestinationTag: Boolean
)
