/*
 * Module-internal response giving the code's expiry and earliest resend times as unparsed strings,
 * plus an attempts count.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ResendCodeEntity(
    val expirationTime: String,
    val canBeResentAfter: String,
    val attempts: Int,
)
