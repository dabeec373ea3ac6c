/*
 * Holds the remaining-time text, a colour attribute int and a widget event as status.
 */
package com.valnetia.mobilewidget.model.local

data class QuoteCountdown(
    val timeLeft: String,
    val colorAttr: Int,
    val status: WidgetEvent,
)
