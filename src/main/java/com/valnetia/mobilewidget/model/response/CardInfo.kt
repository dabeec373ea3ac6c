package com.valnetia.mobilewidget.model.response

/** A saved card of the user, as the card list shows it. */
data class CardInfo(
    val maskedNumber: String,
    val holderName: String,
    val id: String,
    val expirationDate: String,
    val status: String,
    val expired: Boolean,
    val type: CardDetails,
)
