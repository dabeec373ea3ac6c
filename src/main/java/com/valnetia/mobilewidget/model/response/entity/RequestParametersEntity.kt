/*
 * Bundles Sift, obneRen and live chat parameters into one serializable response; none has a
 * default, so decoding requires all three fields.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RequestParametersEntity(
    val sift: SiftParametersEntity,
    val obneRen: ObneRenParametersEntity,
    val liveChat: LiveChatConfigEntity
)
