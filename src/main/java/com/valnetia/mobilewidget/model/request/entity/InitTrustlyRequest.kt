/*
 * Serializable request that carries an invoice, with a bank session id that is null unless
 * supplied.
 */
package com.valnetia.mobilewidget.model.request.entity

import kotlinx.serialization.Serializable

@Serializable
data class InitTrustlyRequest(
    val invoice: String,
    val bankSessionId: String? = null,
)
