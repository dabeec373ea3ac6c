/*
 * Holds one endpoint string, read from ConfigRegistry.config when the object is first used;
 * @JvmField exposes it as a static field.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConfigHolder3 {
    @JvmField
    val endpoint: String = ConfigRegistry.config.entry.value()
}
