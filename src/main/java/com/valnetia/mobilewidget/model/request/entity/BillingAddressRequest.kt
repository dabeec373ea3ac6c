/*
 * A kotlinx-serializable billing address request body in which only state may be null; every other
 * field is required.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BillingAddressRequest(
        val country: String,
        val state: String?,
        val address: String,
        val city: String,
        val zip: String
)
