/*
 * A CardState holding a created card, printed with the same GPay label as GPayCardOnlyState.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.local.CardCreated

data class GPayCardState(
    val card: CardCreated
) : CardState() {
    override fun toString(): String = "GPay(card=$card)"
}
