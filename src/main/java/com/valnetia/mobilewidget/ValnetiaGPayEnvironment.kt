/*
 * Serializable Google Pay environment selector: test or production.
 */
package com.valnetia.mobilewidget

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public enum class ValnetiaGPayEnvironment {
    TEST, PROD
}
