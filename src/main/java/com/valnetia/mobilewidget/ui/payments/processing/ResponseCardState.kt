/*
 * A ProcessingResult wrapping a card identifier, printed as Card(card=...), the same as
 * ResponseCardAltState.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.response.CardId

internal data class ResponseCardState(
    val card: CardId
) : ProcessingResult() {
    override fun toString(): String = "Card(card=$card)"
}
