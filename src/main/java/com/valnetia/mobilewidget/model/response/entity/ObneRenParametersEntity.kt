package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * appId must be present; obneRenPartnerId defaults to null when the key is absent.
 */
@Keep
@Serializable
data class ObneRenParametersEntity(
    val appId: String,
    val obneRenPartnerId: String? = null
)
