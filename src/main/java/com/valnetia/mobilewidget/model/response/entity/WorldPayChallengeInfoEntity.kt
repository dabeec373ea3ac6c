/*
 * Serializable holder for a challenge's required JWT and nullable URL string.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class WorldPayChallengeInfoEntity(
    val jwt: String,
    val url: String?,
)
