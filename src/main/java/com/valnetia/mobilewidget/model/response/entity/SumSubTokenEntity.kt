/*
 * Internal serializable response carrying a required access token, API URL and level name.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class SumSubTokenEntity(
    val accessToken: String,
    val apiUrl: String,
    val levelName: String
)
