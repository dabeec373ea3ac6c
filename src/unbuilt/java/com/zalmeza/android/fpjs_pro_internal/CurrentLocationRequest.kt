/*
 * Starts one LocationManager current-location request for a fixed provider and serves as the
 * callback a LocationLatch runs through also. A fresh CancellationSignal goes both to the request
 * and to the LocationConsumer that wraps the result, so the two share it; this four-argument
 * getCurrentLocation exists only from API 30.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.CancellationSignal

internal class CurrentLocationRequest(
    private val service: LocationService,
    private val provider: String
) : (LocationResult2) -> Unit {
    override fun invoke(result: LocationResult2) {
        requestCurrentLocation(result)
    }

    fun requestCurrentLocation(result: LocationResult2) {
        CancellationSignal().let { signal ->
            Pair(
                service.locationManager!!,
                signal
            )
        }.let { (locationManager, signal) ->
            Triple(
                locationManager,
                signal,
                androidx.core.app.d.d(service.context)!!
            )
        }.let { (locationManager, signal, executor) ->
            locationManager.getCurrentLocation(
                provider,
                signal,
                executor,
                LocationConsumer(result, signal)
            )
        }
    }
}
