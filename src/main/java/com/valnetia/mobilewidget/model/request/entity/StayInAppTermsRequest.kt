/*
 * Serializable request body carrying a single stay-in-app flag.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class StayInAppTermsRequest(
    val stayInApp: Boolean,
)
