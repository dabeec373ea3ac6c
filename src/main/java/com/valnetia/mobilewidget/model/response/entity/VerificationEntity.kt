/*
 * Holds the base and extra StatusEntity values that are decoded together from one serialized
 * response.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VerificationEntity(
  val base: StatusEntity,
  val extra: StatusEntity
)
