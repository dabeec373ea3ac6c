/*
 * Parcelable pair of a request id and a payment method name, both non-null strings.
 */
package com.valnetia.mobilewidget.model.local

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuoteCreation(
    val requestId: String,
    val paymentMethod: String,
) : ParcelableBase()
