/*
 * A ProcessingResult holding only a created card; its text form matches GPayCardState's exactly.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.local.CardCreated

data class GPayCardOnlyState(
    val card: CardCreated
) : ProcessingResult() {
    override fun toString(): String = "GPay(card=$card)"
}
