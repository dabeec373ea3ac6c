/*
 * Bundles card details, currency, invoice and a nested billing address with a save flag, all
 * non-null.
 */
package com.valnetia.mobilewidget.model.request

data class CardData (
    val cardNumber: String,
    val cardHolder: String,
    val expiryDate: String,
    val cvc: String,
    val currency: String,
    val invoice: String,
    val billingAddress: BillingAddress,
    val save: Boolean,
)
