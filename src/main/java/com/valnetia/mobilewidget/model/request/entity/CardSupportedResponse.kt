/*
 * Serializable response whose single flag reports whether a card is supported.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class CardSupportedResponse(val support: Boolean)
