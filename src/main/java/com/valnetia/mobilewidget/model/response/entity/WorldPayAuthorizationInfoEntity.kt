/*
 * Decodes an authorization result and accepts the snake_case keys "is_authorized" and "error_code"
 * in place of the property names.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class WorldPayAuthorizationInfoEntity(
    @JsonNames("is_authorized")
    val authorized: Boolean,
    @JsonNames("error_code")
    val errorCode: String?,
)
