/*
 * A module-internal serializable request body that carries an invoice and a return_url, both
 * non-null strings.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class BridgerPaySessionRequest(
    val invoice: String,
    val return_url: String,
)
