/*
 * Models one saved card as a card-method option, handing its id to CardMethodOption and building a
 * masked number and a holder-plus-expiry label lazily on first use.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.model.response.CardDetails

data class CardItem(
    val selected: Boolean,
    val id: String,
    val number: String,
    val holderName: String,
    val expirationDate: String,
    val expired: Boolean,
    val userVerified: Boolean,
    val type: CardDetails,
) : CardMethodOption(id) {
    /**
     * For number 4111111111111111 this gives **** 1111.
     */
    val maskedNumber by lazy { "**** " + number.takeLast(4) }
    val displayLabel by lazy { "$holderName $expirationDate" }

    override fun toString(): String =
        "Card(selected=$selected, id=$id, number=$number, holderName=$holderName, expirationDate=$expirationDate" +
            ", expired=$expired, userVerified=$userVerified, type=$type)"
}
