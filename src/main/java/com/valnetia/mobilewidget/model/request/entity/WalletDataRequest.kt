/*
 * Serializable wallet account with a nullable tag; the boolean flag defaults to false.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WalletDataRequest(
    val account: String,
    val tag: String?,
    val isValnetiaAccount: Boolean = false,
)
