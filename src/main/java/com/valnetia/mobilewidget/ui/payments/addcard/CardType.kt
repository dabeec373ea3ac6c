/*
 * The three brand states that cardBrand picks from the typed number.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

/**
 * The card brand told from the number typed so far; IDLE until it is known.
 */
enum class CardType {
    IDLE,
    VISA,
    MASTERCARD,
}
