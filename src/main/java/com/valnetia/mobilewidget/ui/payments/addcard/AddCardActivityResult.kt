/*
 * Pairs a nullable card id with a nullable card number as one result value.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import com.valnetia.mobilewidget.model.response.CardId

internal data class AddCardActivityResult internal constructor(
    val cardId: CardId?,
    val cardNumber: String?
)
