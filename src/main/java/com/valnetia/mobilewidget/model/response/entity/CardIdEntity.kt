/*
 * Serializable response holding only a card id string; @Keep keeps it through code shrinking.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CardIdEntity(
    val id: String,
)
