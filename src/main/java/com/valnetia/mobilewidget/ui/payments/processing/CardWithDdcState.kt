/*
 * A CardState pairing a card identifier with DDC data that may be null. Its text form shows
 * ddc=null when the data is absent.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.local.PaymentDdcData
import com.valnetia.mobilewidget.model.response.CardId

internal data class CardWithDdcState(
    val card: CardId,
    val ddc: PaymentDdcData?
) : CardState() {
    override fun toString(): String = "Card(card=$card, ddc=$ddc)"
}
