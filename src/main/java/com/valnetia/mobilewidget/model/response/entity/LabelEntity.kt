/*
 * Serializable pair of required color and label strings, retained through shrinking by @Keep.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LabelEntity(val color: String, val label: String)
