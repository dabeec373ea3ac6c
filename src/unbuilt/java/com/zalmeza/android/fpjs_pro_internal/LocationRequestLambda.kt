/*
 * Fetches a location synchronously inside a timeout-aware context, passing the collector's
 * location source and the start time to a blocking service call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationRequestLambda(
    private val collector: LocationCollector,
    private val startTime: Long
) : Function1<SafeWithTimeoutProContext, Location?> {

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        // Bundles the source and start time as the call's first argument.
        val args = arrayOf<Any?>(collector.locationSource, startTime)
        // Keys are fetched in this order and passed to the dispatcher in a different one
        val firstKey = InvocationKey.value()
        val secondKey = InvocationKey.value()
        val thirdKey = InvocationKey.value()
        val location = LocationService.fetchLocationBlocking(
            args, secondKey, 81810245, -81810244, InvocationKey.value(), thirdKey, firstKey
        ) as Location?
        SafeWithTimeoutProContext.checkTimeout()
        return location
    }
}
