/*
 * Serializable body holding card details, currency, invoice, billing address and a save flag, with
 * flow left null unless given.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class CardRequest(
    val currency: String,
    val card_number: String,
    val expiration_date: String,
    val cardholder_name: String,
    val invoice: String,
    val billingAddress: BillingAddressRequest,
    val save: Boolean,
    val flow: String? = null
)
