/*
 * Deserializable response model carrying one nullable js string, retained under code shrinking.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LiveChatConfigEntity(
    val js: String?,
)
