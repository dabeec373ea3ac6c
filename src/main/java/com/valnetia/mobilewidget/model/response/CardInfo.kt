package com.valnetia.mobilewidget.model.response

/** A saved card of the user, as the card list shows it. */
data class CardInfo(
    @JvmField val maskedNumber: String,
    @JvmField val holderName: String,
    @JvmField val id: String,
    @JvmField val expirationDate: String,
    @JvmField val status: String,
    @JvmField val expired: Boolean,
    @JvmField val type: CardDetails,
)
