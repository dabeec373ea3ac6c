/*
 * Serializable response with one nullable Boolean, kept from shrinking by @Keep.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InitiatePaymentResponseEntity(val isCryptoPaymentCredentialsReady: Boolean?)
