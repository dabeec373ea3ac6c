/*
 * Wraps a LocationManager, a Play services fused client and a Geocoder behind getters that return
 * a location, a list, or null. Current-location methods create a LocationLatch, start a request on
 * it through also, and return what await gives back. Last-known methods read cached fixes. Every
 * method asserts its dependency with !!, so a null manager or geocoder surfaces as a
 * NullPointerException.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.WorkSource

import com.google.android.gms.internal.location.zzbp

import java.util.ArrayList

class LocationService(
    val context: Context,
    val locationManager: LocationManager?,
    private val geocoder: Geocoder?
) {

    fun getCurrentLocation(provider: String): Location? {
        // With location turned off it returns null, and no request is started.
        if (!locationManager!!.isLocationEnabled) {
            return null
        }
        return LocationLatch()
            .also(CurrentLocationRequest(this, provider))
            .await()
    }

    fun getLastKnownLocation(provider: String): Location? = locationManager!!
        .getLastKnownLocation(provider)

    fun getCurrentLocation(): Location? {
        // Either the GPS or the network provider being on is enough; with both off, no latch is
        // created.
        return if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            LocationLatch().also(
                CurrentLocationLambdaHolder(this)
            ).await()
        } else {
            null
        }
    }

    /**
     * Unlike the overloads above, this checks no enabled state before building the request.
     */
    fun getFusedCurrentLocation(durationMillis: Long): Location? {
        // read only so that the class's static initializer runs first
        com.google.android.gms.location.k.a
        val client = zzbp(context)
        com.google.android.gms.location.u.b(100)
        com.google.android.gms.common.internal.K.a(
            "durationMillis must be greater than 0",
            durationMillis > 0L
        )
        val request = com.google.android.gms.location.d(
            60000L, 0, 100, durationMillis, false,
            0, null, WorkSource(null), null
        )
        return LocationLatch()
            .also(FusedCurrentLocationLambda(client, request))
            .await()
    }

    fun getLastLocation(): Location? {
        // read only so that the class's static initializer runs first
        com.google.android.gms.location.k.a
        zzbp(context).let {
            LocationLatch().also(
                LastLocationLambda(it)
            ).await()
        }.let {
            return it
        }
    }

    /**
     * Copies the providers into a new ArrayList, so callers hold a mutable list of their own.
     */
    fun getProviders() = locationManager!!.allProviders!!.let {
        ArrayList(it)
    }

    /**
     * Null addresses and addresses without a country code are dropped, so the list can be shorter
     * than maxResults or empty. Duplicates stay: two addresses in one country give that code
     * twice.
     */
    fun reverseGeocodeCountries(
        latitude: Double,
        longitude: Double,
        maxResults: Int
    ): ArrayList<String> =
        geocoder!!
            .getFromLocation(latitude, longitude, maxResults)!!
            .let { addressList ->
                addressList.mapNotNullTo(ArrayList()) { it?.countryCode }
            }

    companion object {
        /**
         * The three standard provider names, with GPS first and passive last.
         */
        val providers = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        )
    }
}
