/*
 * Asks the location client once for the current location and hands the outcome to a callback, with
 * the success and failure listeners both bound to that same callback.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.google.android.gms.internal.location.zzbp
import com.google.android.gms.location.CurrentLocationRequest

internal class CurrentLocationLambda(
    private val locationClient: zzbp,
    private val locationRequest: CurrentLocationRequest,
) : Function1<Any?, Unit> {
    override fun invoke(resultCallback: Any?) {
        // The cast fails for null or any other type.
        val callback = resultCallback as LocationResult2
        locationClient.getCurrentLocation(
            locationRequest, null
        )
            .addOnSuccessListener(
                OnSuccessAdapter(1, LocationLambda(callback))
            )
            .addOnFailureListener(FailureListener(callback, 1))
    }
}
