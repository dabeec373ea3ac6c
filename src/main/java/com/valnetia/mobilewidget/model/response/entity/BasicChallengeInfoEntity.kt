/*
 * Wraps a single nullable url string decoded from JSON.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BasicChallengeInfoEntity(
        val url: String?,
)
