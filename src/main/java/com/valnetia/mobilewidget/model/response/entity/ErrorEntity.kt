/*
 * Serializable error payload; decoding fails unless both message and code are present.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ErrorEntity(
    val message: String,
    val code: String
)
