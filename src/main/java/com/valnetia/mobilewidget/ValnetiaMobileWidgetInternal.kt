/*
 * InitializationData is a serializable bundle of widget start parameters. Its defaults match the
 * public startWidget defaults, and it also carries an optional Google Pay configuration.
 */
package com.valnetia.mobilewidget

import androidx.annotation.Keep
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.ValnetiaThemes
import kotlinx.serialization.Serializable

internal object ValnetiaMobileWidgetInternal {
    @Serializable
    @Keep
    internal data class InitializationData(
        val environment: ValnetiaEnvironment,
        val requestId: String,
        val oneTimeToken: String? = null,
        val singleUser: Boolean = false,
        val gpayConfig: ValnetiaGPayConfiguration? = null,
        val theme: ValnetiaThemes = ValnetiaThemes.SYSTEM,
    )
}
