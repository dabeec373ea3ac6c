/*
 * Serializable status response with a required status string, optional numeric ids and an optional
 * list of field entries.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StatusEntity(
    val status: String,
    val id: Int?,
    val statusId: Int?,
    val fields: List<StatusFieldEntity>?
)
