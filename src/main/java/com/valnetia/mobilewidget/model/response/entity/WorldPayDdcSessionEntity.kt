/*
 * Serializable pair of bin and jwt strings, both required when decoding.
 */
package com.valnetia.mobilewidget.model.response.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class WorldPayDdcSessionEntity(
    val bin: String,
    val jwt: String,
)
