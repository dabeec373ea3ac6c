/*
 * Fetches the sticky battery-status broadcast as a zero-argument function that returns a nullable
 * Intent. getBatteryIntent gets a Context from BatteryInfoProvider.dispatch and registers a null
 * receiver with an ACTION_BATTERY_CHANGED filter. That call returns the current sticky broadcast
 * without subscribing to later ones. runCatching turns any failure into a null result. All
 * instances share the companion counters.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class BatteryIntentLambda(@JvmField val provider: BatteryInfoProvider) :
    Lambda<Intent?>(0), Function0<Intent?> {
    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1
    }

    override fun invoke(): Intent? {
        val sum = nextState + 121
        lastState = sum % 128
        // Throws when nextState + 121 is odd, that is when nextState is even; on the first call
        // the starting value 1 gives 122, so the call goes through.
        if (sum % 2 != 0) {
            getBatteryIntent()
            throw NullPointerException()
        }
        return getBatteryIntent()
    }

    fun getBatteryIntent(): Intent? {
        val result = runCatching {
            val first = OpaqueValue.get()
            val second = OpaqueValue.get()
            // The provider resolves its context for this key
            (BatteryInfoProvider.dispatch(
                arrayOf<Any?>(provider), 2118540089, first, OpaqueValue.get(), -2118540086, second,
                OpaqueValue.get()
            ) as Context).registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }
        if (result.isSuccess) {
            lastState = ((nextState xor 3) + ((nextState and 3) shl 1)) % 128
        } else {
            // (a xor b) + ((a and b) shl 1) equals a + b, so this is lastState + 27; when that sum
            // is even, the call throws instead of returning null.
            val sum = (lastState xor 0x1b) + ((lastState and 0x1b) shl 1)
            nextState = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }
        // Null when dispatch, the Context cast or registerReceiver failed, or when no battery
        // broadcast is stuck.
        val intent = result.getOrNull()
        lastState = (nextState + 67) % 128
        return intent
    }
}
