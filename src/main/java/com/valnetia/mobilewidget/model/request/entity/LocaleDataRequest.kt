/*
 * Serializable request that wraps one locale string; @Keep stops code shrinking from removing the
 * class.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocaleDataRequest(
    val locale: String
)
