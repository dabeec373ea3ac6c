/*
 * A ProcessingError subtype carrying a created card and a DDC reference id that may be null,
 * printed as GPay(...).
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.local.CardCreated

data class GPayCardDdcState(
    val card: CardCreated,
    val ddcReferenceId: String?
) : ProcessingError() {
    override fun toString(): String = "GPay(card=$card, ddcReferenceId=$ddcReferenceId)"
}
