/*
 * Serializable model of a service: its name, slug and an optional icon.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ServiceEntity(
    val name: String,
    val slug: String,
    val icon: String?
)
