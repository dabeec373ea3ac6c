/*
 * Serializable enum of backend environments; kotlinx.serialization encodes each by name.
 */
package com.valnetia.mobilewidget.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ValnetiaEnvironment {
    SANDBOX,

    QA,

    PROD,

    DEV,
}
