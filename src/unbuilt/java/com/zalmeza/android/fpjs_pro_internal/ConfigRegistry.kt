/*
 * Builds a SignalsConfig that passes one DefaultSettings(0) object as both settings arguments,
 * with the flag false.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ConfigFactory : Function0<SignalsConfig> {
    companion object {
        @JvmField
        val instance: ConfigFactory = ConfigFactory()
    }
    override fun invoke(): SignalsConfig {
        val settings = DefaultSettings(0)
        return SignalsConfig(settings, settings, false)
    }
}
