/*
 * Describes one currency: its code, name, image and whether it takes a destination tag.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CurrencyMetaEntity(
    val code: String,
    val name: String,
    val image: String,
    val hasDestinationTag: Boolean,
)
