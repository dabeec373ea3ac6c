package com.valnetia.mobilewidget.model.response

/**
 * Card scheme of a saved card.
 */
enum class CardDetails {
    VISA,
    MASTERCARD,
}
