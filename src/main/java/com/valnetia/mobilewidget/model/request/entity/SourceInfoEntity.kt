/*
 * Serializable source metadata with a request identifier and source; app defaults to "widget" when
 * omitted.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class SourceInfoEntity(
    val app: String = "widget",
    val requestId: String,
    val source: String,
)
