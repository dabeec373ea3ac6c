package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import androidx.datastore.preferences.protobuf.i0
import com.google.android.gms.internal.location.zzbp
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Lambda

internal class LastLocationCallback(
    @JvmField val locationClient: zzbp,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(lastLocationResult: Any?): Unit {
        val current = sourceId
        // (a xor b) + ((a and b) shl 1) equals a + b, so callIndex = (sourceId + 43) % 128.
        val sum = (current xor 0x2b) + ((current and 0x2b) shl 1)
        callIndex = sum % 128
        val parity = sum % 2
        // The argument must be a LocationResult2 or null. The fetcher passes its ResultHolder
        // here.
        val args = arrayOf<Any?>(this, lastLocationResult as LocationResult2?)
        val firstToken: Int = OpaqueTokens.next()
        val secondToken: Int = OpaqueTokens.next()
        val thirdToken: Int = OpaqueTokens.next()
        val fourthToken: Int = OpaqueTokens.next()
        if (parity == 0) {
            // The selector and complement sum to 1. Both paths dispatch with identical arguments
            // and differ only in what follows.
            dispatch(args, 248355450, secondToken, firstToken, -248355449, fourthToken, thirdToken)
            throw NullPointerException()
        }
        dispatch(args, 248355450, secondToken, firstToken, -248355449, fourthToken, thirdToken)
        return Unit
    }

    companion object {
        @JvmField
        var sourceId: Int = 0

        @JvmField
        var callIndex: Int = 1

        // Opaque arithmetic picks the branch: clear the result on failure, or request the last known location.
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            selector: Int,
            firstToken: Int,
            secondToken: Int,
            selectorComplement: Int,
            thirdToken: Int,
            fourthToken: Int
        ) {
            val notComplement = selectorComplement.inv()
            val notSelector = selector.inv()
            val notSecond = secondToken.inv()
            val termA = (notComplement or secondToken).inv() or (notSelector or notSecond or selectorComplement).inv()
            val termB = (secondToken or (notSelector or selectorComplement)).inv() or (notComplement or notSecond).inv()
            val termC = (notComplement or notSelector).inv()
            val mixed = i0.c(thirdToken, 667302295, 563899752 * fourthToken + (selector + selectorComplement + firstToken))
            if (i0.e(
                    mixed,
                    -1006501888,
                    thirdToken * -913566613 + (fourthToken * 42244168 + (firstToken * -901935539 +
                        (termC * 171 + (termB * 171 + (termA * 171 + (selectorComplement * -901935710 +
                        (selector * -901935710 + 144807674))))))),
                    -1006239744,
                    -1995833344 * mixed + (1914175488 * thirdToken + (-1270874112 * fourthToken + (1906835456 * firstToken +
                        (480671447 * termC + (termB * 480671447 + (termA * 480671447 + (1426164010 * selectorComplement +
                        (selector * 1426164010 - 416808960))))))))
                ) != 1
            ) {
                // This branch reads args as (result holder, exception), not the (callback, result)
                // pair that invoke builds. The holder must be a ResultHolder for the cast below to
                // succeed.
                val result = args[0] as LocationResult2?
                @Suppress("UNUSED_VARIABLE")
                val exception = args[1] as Exception?
                val current = callIndex
                val sum = (current xor 0x25) + ((current and 0x25) shl 1)
                sourceId = sum % 128
                val parity = sum % 2
                (result as ResultHolder).setResult(null)
                if (parity != 0) {
                    throw NullPointerException()
                }
                val next = callIndex
                // This equals (callIndex + 67) % 128.
                sourceId = ((next and 0x43) + (next or 0x43)) % 128
                return
            }
            val callback = args[0] as LastLocationCallback
            val result = args[1] as LocationResult2?
            val client: FusedLocationProviderClient = callback.locationClient
            // Play services may complete this task successfully with a null Location when none is
            // available, so the success path can still pass on null.
            val lastLocation: Task<Location> = client.lastLocation
            val successCallback = LocationSuccessCallback(result)
            // Success and failure both report into the same result object, and nothing here waits
            // for the task to complete.
            lastLocation.addOnSuccessListener(SuccessListenerAdapter(2, successCallback))
                .addOnFailureListener(FailureListenerAdapter(result, 2))
            val current = sourceId
            // This equals (sourceId + 85) % 128.
            callIndex = (((current or 0x55) shl 1) - (current xor 0x55)) % 128
        }
    }
}
