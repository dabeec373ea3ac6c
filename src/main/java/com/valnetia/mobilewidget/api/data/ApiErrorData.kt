/*
 * ApiError.parse decodes error bodies into this; an absent message becomes empty and an absent
 * status becomes null.
 */
package com.valnetia.mobilewidget.api.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ApiErrorData(
    val attempts: Int?,
    val canBeResentAfter: String?,
    val message: String = "",
    val errors: List<PropertyError>?,
    val status: String? = null
)
