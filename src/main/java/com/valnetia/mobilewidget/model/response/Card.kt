/*
 * Holds one card's masked number, holder name, expiry, status and type details.
 */
package com.valnetia.mobilewidget.model.response

internal data class Card(
    val maskedNumber: String,
    val holderName: String,
    val id: String,
    val expirationDate: String,
    val status: String,
    val expired: Boolean,
    val type: CardDetails
)
