/*
 * Supplies the device ID string from a DeviceIdProvider on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class StringValueProvider(private val source: DeviceIdProvider) : () -> String {
    override fun invoke(): String = source.deviceId
}
