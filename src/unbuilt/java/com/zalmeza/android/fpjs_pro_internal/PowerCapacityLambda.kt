/*
 * Reports the device's rated battery capacity as text. It builds the internal PowerProfile class
 * through reflection, using a Context from StringDecoder.dispatch, and then calls
 * getBatteryCapacity. Both invoke and batteryCapacity advance the shared primaryState and
 * secondaryState counters mod 128, and parity checks on those counters throw ArithmeticException.
 * The companion also caches an int that it refreshes only rarely.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import androidx.datastore.preferences.protobuf.i0

class PowerCapacityLambda(@JvmField val owner: StringDecoder) : () -> String {

    fun batteryCapacity(): String {
        secondaryState = (primaryState + 0x3f) % 128
        val constructor = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java)
        val dispatchArgs = arrayOf<Any?>(owner)
        val firstNoise = ContextNoise.next()
        val secondNoise = ContextNoise.next()
        val thirdNoise = ContextNoise.next()
        val context = StringDecoder.dispatch(
            dispatchArgs,
            ContextNoise.next(),
            firstNoise,
            thirdNoise,
            379885538,
            -379885538,
            secondNoise
        ) as Context
        val profile = constructor.newInstance(context)
        // A missing class, constructor or method surfaces as the exception from these reflective
        // calls. The cast fails unless getBatteryCapacity returns a Double.
        val capacity = (Class.forName("com.android.internal.os.PowerProfile")
            .getMethod("getBatteryCapacity")
            .invoke(profile) as Double).toString()
        val state = primaryState + 3
        secondaryState = state % 128
        if (state % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return capacity
    }

    override fun invoke(): String {
        // Starting from secondaryState 1: state is 10, primaryState becomes 10 and parity is 0.
        // Inside batteryCapacity the state is 13, which is odd, so neither check throws, and
        // secondaryState ends at 105.
        val state = secondaryState + 9
        primaryState = state % 128
        val parity = state % 2
        val capacity = batteryCapacity()
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        secondaryState = (primaryState + 95) % 128
        return capacity
    }

    companion object {
        @JvmField
        var primaryState = 0

        @JvmField
        var secondaryState = 1

        @JvmField
        var callCount = 0

        @JvmField
        var lastValue = 0

        // Refreshes the cached value only once every 8067117 calls.
        @JvmStatic
        fun cachedValue(): Int {
            val count = callCount
            val remainder = count % 8067117
            callCount = count + 1
            if (remainder != 0) {
                return lastValue
            }
            lastValue = i0.a()
            return lastValue
        }
    }
}
