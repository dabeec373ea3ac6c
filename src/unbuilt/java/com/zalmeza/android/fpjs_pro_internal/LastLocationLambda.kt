/*
 * Requests the location client's last known location and feeds the outcome into a LocationResult2,
 * exposed as a one-argument function. requestLastLocation attaches a TaskSuccessListener that
 * wraps a LocationCallbackLambda, and a TaskFailureListener that holds the same result. The result
 * is therefore completed later by whichever listener runs. The companion's dispatchListener
 * chooses its branch from a checksum over its numeric arguments. It either completes the result
 * with null or invokes a stored callback with the task value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import com.google.android.gms.internal.location.zzbp
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LastLocationLambda(
    @JvmField val locationClient: zzbp
) : Lambda<Unit>(1), Function1<LocationResult2, Unit> {

    /**
     * The lint permission warning is suppressed, so the caller has to hold a location permission
     * before calling.
     */
    @SuppressLint("MissingPermission")
    fun requestLastLocation(result: LocationResult2) {
        val lastLocation = locationClient.lastLocation
        val onLocation = LocationCallbackLambda(result)
        // The Task delivers its outcome later, so the result can still be unset when this method
        // returns.
        lastLocation.addOnSuccessListener(TaskSuccessListener(0, onLocation))
            .addOnFailureListener(TaskFailureListener(result, 0))
        val sum = lastState + 93
        nextState = sum % 128
        // Throws when lastState + 93 is even, that is when lastState is odd.
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(p1: LocationResult2) {
        nextState = (lastState + 53) % 128
        requestLastLocation(p1)
        nextState = (lastState + 17) % 128
    }

    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1

        // Runs a task listener: on failure the result is completed with null,
        // on success the stored callback receives the task value.
        @JvmStatic
        fun dispatchListener(args: Array<Any?>, key: Int, salt: Int, seed: Int, offset: Int, mask: Int, factor: Int) {
            // These bitwise mixes of key, salt and mask only feed the branch test below; args is
            // not changed by them.
            val notKey = key.inv()
            val notSalt = salt.inv()
            val mixLow = (mask.inv() or notSalt).inv() or notKey
            val mixMid = (salt or mask).inv() or (notKey or notSalt).inv()
            val mixHigh = (notSalt or key or mask).inv()
            // The branch depends only on whether i0.e, given this checksum and two polynomials in
            // the arguments, returns 1.
            val checksum = androidx.datastore.preferences.protobuf.i0.c(
                factor, 9035316, -194346734 * offset + (key + mask + seed)
            )
            if (androidx.datastore.preferences.protobuf.i0.e(
                    checksum, 168099840,
                    factor * 107475828 + (offset * -1060063438 + (seed * 1174986385
                            + (mixHigh * 213 + (mixMid * 213 + (mixLow * -213 + (mask * 1174986598
                            + (key * 1174986172 + 1294669563))))))),
                    40566784,
                    -1774911488 * checksum + (1456996352 * factor + (1190920192 * offset + (-1139933184 * seed
                            + (-352114683 * mixHigh + (mixMid * -352114683 + (352114683 * mixLow
                            + (-1492047866 * mask + (-787818500 * key - 443744256))))))))
                ) != 1
            ) {
                // In this branch args[0] must be the result and args[1] an Exception; a different
                // type fails the cast with ClassCastException.
                val result = args[0] as LocationResult2
                val error = args[1] as Exception
                val sum = lastState + 57
                nextState = sum % 128
                // Parity is taken before setLocation(null), so the result is completed with null
                // even when the call then throws.
                val parity = sum % 2
                (result as LocationResultHolder).setLocation(null)
                if (parity == 0) {
                    throw NullPointerException()
                }
                lastState = ((nextState and 9) + (nextState or 9)) % 128
                return
            }
            // In this branch args[0] must be the callback, and args[1] is passed to it unchanged.
            @Suppress("UNCHECKED_CAST")
            val callback = args[0] as Function1<Any?, Any?>
            val value = args[1]
            val sum = (lastState xor 0xd) + ((lastState and 0xd) shl 1)
            nextState = sum % 128
            // Parity is fixed before the callback runs, so the callback sees the value even if the
            // method then throws.
            val parity = sum % 2
            callback.invoke(value)
            if (parity == 0) {
                throw NullPointerException()
            }
        }
    }
}
