/*
 * Reads the most recent cached fix for one provider from the held LocationManager, shaped as a
 * function that takes a SafeWithTimeoutProContext.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import kotlin.jvm.internal.Lambda

internal class LastLocationFetcher(
    private val locator: LocationManagerHolder,
    private val provider: String
) : Lambda<Location?>(1), (SafeWithTimeoutProContext) -> Location? {

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        // Returns null when the provider has no last known location, and throws
        // NullPointerException if the holder yields no manager.
        return LocationManagerHolder.getLocationManager(locator)!!
            .getLastKnownLocation(provider)
    }
}
