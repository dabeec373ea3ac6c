/*
 * Holds a crypto wallet address and its asset id; a missing cryptoTag decodes as null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WalletAddressEntity(
  val cryptoAddress: String,
  val cryptoAssetId: String,
  val cryptoTag: String? = null
)
