/*
 * A ProcessingError holding a card identifier; its text is identical to ResponseCardState's Card
 * label.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.response.CardId

internal data class ResponseCardAltState(
    val card: CardId
) : ProcessingError() {
    override fun toString(): String = "Card(card=$card)"
}
