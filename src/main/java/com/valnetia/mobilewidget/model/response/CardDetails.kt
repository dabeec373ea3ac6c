/*
 * The scheme a saved card belongs to, as CardInfo.type carries it.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Card scheme of a saved card.
 */
enum class CardDetails {
    VISA,
    MASTERCARD,
    /** A card saved from Google Pay; the card-method list shows it as the Google Pay row. */
    GOOGLE_PAY,
}
