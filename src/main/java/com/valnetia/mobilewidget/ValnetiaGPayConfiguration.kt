/*
 * Serializable Google Pay merchant settings: environment, merchant country, merchant id and
 * merchant name.
 */
package com.valnetia.mobilewidget

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class ValnetiaGPayConfiguration(
    val environment: ValnetiaGPayEnvironment,
    val merchantCountry: String,
    val merchantId: String,
    val merchantName: String
)
