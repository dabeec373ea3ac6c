/*
 * Holds a billing address as plain strings; only the state may be null.
 */
package com.valnetia.mobilewidget.model.request

data class BillingAddress (
    val country: String,
    val state: String?,
    val address: String,
    val city: String,
    val zip: String,
)
