/*
 * Wraps a callback as a one-argument function so that a nullable Location, null included, reaches
 * the latch through setLocation.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import kotlin.jvm.internal.Lambda

internal class LocationDeliveryLambda(
    private val callback: LocationResult2
) : Lambda<Unit>(1), (Location?) -> Unit {

    override fun invoke(location: Location?) {
        deliverLocation(location)
    }

    /**
     * The cast throws ClassCastException unless the callback is a LocationLatch at runtime.
     */
    fun deliverLocation(location: Location?) {
        (callback as LocationLatch).setLocation(location)
    }
}
